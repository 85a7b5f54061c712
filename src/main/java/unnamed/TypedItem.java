/*
 * Decodes a tagged union: the integer CType picks which one of several payload fields is filled
 * from its matching JSON key, and the others stay null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedItem implements Serializable {
	private static final long serialVersionUID = 30843943588518876L;
	public TypedItem(JSONObject json) throws JSONException {
		// All payload fields start null, so only the branch chosen below sets any of them.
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
		if(json != null) {
			// A missing CType gives 0, which matches no case, so every payload stays null; the
			// same holds for any unlisted value.
			cType = json.has("CType") ? json.getInt("CType") : 0;
			switch(cType) {
			// In the branches for codes 1, 2, 3, 10, 101, 1108 and 4 and their aliases the object
			// is built even when its key is absent, receiving null, so that field is non-null
			// whenever its CType arrives.
			case 1: case 1101:
				taobaoListItem = new TaobaoGoods(json.has("TaobaoListItem") ? json.getJSONObject("TaobaoListItem") : null);
				break;
			// Several codes share a branch: CType 1102 or 1109 fills weiboTimelineItem just as 2
			// does.
			case 2: case 1102: case 1109:
				weiboTimelineItem = new Tweet(json.has("WeiboTimelineItem") ? json.getJSONObject("WeiboTimelineItem") : null);
				break;
			case 3:
				forumPostListItem = new ForumPost(json.has("ForumPostListItem") ? json.getJSONObject("ForumPostListItem") : null);
				break;
			case 10:
				mapListItem = new StoreLocation(json.has("MapListItem") ? json.getJSONObject("MapListItem") : null);
				break;
			case 101:
				taobaoItem = new GoodsPage(json.has("TaobaoItem") ? json.getJSONObject("TaobaoItem") : null);
				break;
			case 1108:
				weiboUsersItem = new UserInfo(json.has("WeiboUsersItem") ? json.getJSONObject("WeiboUsersItem") : null);
				break;
			case 4:
				infoListItem = new ArticleSummary(json.has("InfoListItem") ? json.getJSONObject("InfoListItem") : null);
				break;
			// Case 201 is the only branch filling two fields; here and in 202 a missing key leaves
			// the field null instead of building an object from null.
			case 201:
				weiboItem = json.has("WeiboItem") ? new TweetDetail(json.getJSONObject("WeiboItem")) : null;
				weiboTweetSubList = json.has("WeiboTweetSubList") ? new TweetList(json.getJSONObject("WeiboTweetSubList")) : null;
				break;
			case 202:
				weiboPersonal = json.has("WeiboPersonal") ? new UserHome(json.getJSONObject("WeiboPersonal")) : null;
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
