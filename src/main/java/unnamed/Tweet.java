/*
 * Holds one post: author name and avatar, text, picture, creation time, forward and comment
 * counts, an optional reposted item and an optional action. The text fields start as empty strings
 * and the counts as 0 before the null check. A null object therefore still gives an instance with
 * no null strings.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class Tweet implements Serializable {
    private static final long serialVersionUID = -1238240823637734252L;

    public String name;
    public String avatar;
    public String content;
    public String picture;
    public String createTime;
    public int forwardNumber;
    public int commentNumber;
    public PostItem reTweet;
    public ActionItem actionItem;
    
    public Tweet(JSONObject json) throws JSONException {
        name = "";
        avatar = "";
        content = "";
        picture = "";
        createTime = "";
        forwardNumber = 0;
        commentNumber = 0;
        if(json != null)
        {
            name = json.has("Name") ? json.getString("Name") : "";
            avatar = json.has("Avatar") ? json.getString("Avatar") : "";
            content = json.has("Content") ? json.getString("Content") : "";
            picture = json.has("Picture") ? json.getString("Picture") : "";
            createTime = json.has("CreateTime") ? json.getString("CreateTime") : "";
            forwardNumber = json.has("ForwardNumber") ? json.getInt("ForwardNumber") : 0;
            commentNumber = json.has("CommentNumber") ? json.getInt("CommentNumber") : 0;
            // reTweet holds the reposted content as a PostItem, not another Tweet, so nesting
            // stops here. Like actionItem, it is null when its key is absent.
            reTweet = json.has("ReTweet") ? new PostItem(json.getJSONObject("ReTweet")) : null;
            actionItem = json.has("ActionItem") ? new ActionItem(json.getJSONObject("ActionItem")) : null;
        }
    }
}
