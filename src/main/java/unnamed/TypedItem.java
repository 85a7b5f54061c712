package unnamed;

import java.io.Serializable;

public final class TypedItem implements Serializable {
	private static final long serialVersionUID = 30843943588518876L;
	/**
	 * cType picks exactly one payload field and the rest stay null. An unknown or absent cType
	 * leaves all of them null.
	 */
	public TypedItem(JsonObject jobj) throws JsonException {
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
				taobaoListItem = new TaobaoGoods(jobj.has("TaobaoListItem") ? jobj.getJsonObject("TaobaoListItem") : null);
				break;
			case 2: case 1102: case 1109:
				weiboTimelineItem = new Tweet(jobj.has("WeiboTimelineItem") ? jobj.getJsonObject("WeiboTimelineItem") : null);
				break;
			case 3:
				forumPostListItem = new ForumPost(jobj.has("ForumPostListItem") ? jobj.getJsonObject("ForumPostListItem") : null);
				break;
			case 10:
				mapListItem = new StoreLocation(jobj.has("MapListItem") ? jobj.getJsonObject("MapListItem") : null);
				break;
			case 101:
				taobaoItem = new GoodsPage(jobj.has("TaobaoItem") ? jobj.getJsonObject("TaobaoItem") : null);
				break;
			case 1108:
				weiboUsersItem = new UserInfo(jobj.has("WeiboUsersItem") ? jobj.getJsonObject("WeiboUsersItem") : null);
				break;
			case 4:
				infoListItem = new ArticleSummary(jobj.has("InfoListItem") ? jobj.getJsonObject("InfoListItem") : null);
				break;
			case 201:
				// Codes 201 and 202 instead leave the payload null when the key is absent.
				weiboItem = jobj.has("WeiboItem") ? new TweetDetail(jobj.getJsonObject("WeiboItem")) : null;
				weiboTweetSubList = jobj.has("WeiboTweetSubList") ? new TweetList(jobj.getJsonObject("WeiboTweetSubList")) : null;
				break;
			case 202:
				weiboPersonal = jobj.has("WeiboPersonal") ? new UserHome(jobj.getJsonObject("WeiboPersonal")) : null;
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
