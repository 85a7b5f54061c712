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
    
    public Tweet(JSONObject jsontObject) throws JSONException {
        // Preset so that null input still gives "" strings and zero counts; reTweet and actionItem
        // stay null.
        name = "";
        avatar = "";
        content = "";
        picture = "";
        createTime = "";
        forwardNumber = 0;
        commentNumber = 0;
        if(jsontObject != null)
        {
            // Each string falls back to "" again when its key is absent.
            name = jsontObject.has("Name") ? jsontObject.getString("Name") : "";
            avatar = jsontObject.has("Avatar") ? jsontObject.getString("Avatar") : "";
            content = jsontObject.has("Content") ? jsontObject.getString("Content") : "";
            picture = jsontObject.has("Picture") ? jsontObject.getString("Picture") : "";
            createTime = jsontObject.has("CreateTime") ? jsontObject.getString("CreateTime") : "";
            forwardNumber = jsontObject.has("ForwardNumber") ? jsontObject.getInt("ForwardNumber") : 0;
            commentNumber = jsontObject.has("CommentNumber") ? jsontObject.getInt("CommentNumber") : 0;
            // reTweet is parsed as a PostItem, not a Tweet; it is null when absent.
            reTweet = jsontObject.has("ReTweet") ? new PostItem(jsontObject.getJSONObject("ReTweet")) : null;
            actionItem = jsontObject.has("ActionItem") ? new ActionItem(jsontObject.getJSONObject("ActionItem")) : null;
        }
    }
}
