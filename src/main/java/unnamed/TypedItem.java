package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedItem implements Serializable {
	private static final long serialVersionUID = 30843943588518876L;
	/**
	 * cType picks exactly one payload field and the rest stay null. An unknown or absent cType
	 * leaves all of them null.
	 */
	public TypedItem(JSONObject jobj) throws JSONException {
		cType = 0;
		taobaoListItem = null;
		weiboTimelineItem = null;
		forumPostListItem = null;
		mapListItem = null;
		taobaoItem = null;
		weiboUsersItem = null;
		infoListItem = null;
		weiboItem = null;
		weiboTweetSubList = null;
		weiboPersonal = null;
		if(jobj != null) {
			cType = jobj.has("CType") ? jobj.getInt("CType") : 0;
			switch(cType) {
			// Several codes share one payload type.
			case 1: case 1101:
				// For these codes the payload is built even when its key is absent, from a null
				// object.
				taobaoListItem = new TaobaoGoods(jobj.has("TaobaoListItem") ? jobj.getJSONObject("TaobaoListItem") : null);
				break;
			case 2: case 1102: case 1109:
				weiboTimelineItem = new Tweet(jobj.has("WeiboTimelineItem") ? jobj.getJSONObject("WeiboTimelineItem") : null);
				break;
			case 3:
				forumPostListItem = new ForumPost(jobj.has("ForumPostListItem") ? jobj.getJSONObject("ForumPostListItem") : null);
				break;
			case 10:
				mapListItem = new StoreLocation(jobj.has("MapListItem") ? jobj.getJSONObject("MapListItem") : null);
				break;
			case 101:
				taobaoItem = new GoodsPage(jobj.has("TaobaoItem") ? jobj.getJSONObject("TaobaoItem") : null);
				break;
			case 1108:
				weiboUsersItem = new UserInfo(jobj.has("WeiboUsersItem") ? jobj.getJSONObject("WeiboUsersItem") : null);
				break;
			case 4:
				infoListItem = new ArticleSummary(jobj.has("InfoListItem") ? jobj.getJSONObject("InfoListItem") : null);
				break;
			case 201:
				// Codes 201 and 202 instead leave the payload null when the key is absent.
				weiboItem = jobj.has("WeiboItem") ? new TweetDetail(jobj.getJSONObject("WeiboItem")) : null;
				weiboTweetSubList = jobj.has("WeiboTweetSubList") ? new TweetList(jobj.getJSONObject("WeiboTweetSubList")) : null;
				break;
			case 202:
				weiboPersonal = jobj.has("WeiboPersonal") ? new UserHome(jobj.getJSONObject("WeiboPersonal")) : null;
				break;
			}
		}
	}
	public int cType;
	public TaobaoGoods taobaoListItem;
	public Tweet weiboTimelineItem;
	public ForumPost forumPostListItem;
	public StoreLocation mapListItem;
	public GoodsPage taobaoItem;
	public UserInfo weiboUsersItem;
	public ArticleSummary infoListItem;
	public TweetDetail weiboItem;
	public TweetList weiboTweetSubList;
	public UserHome weiboPersonal;
}
