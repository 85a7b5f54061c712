package unnamed;

import java.io.Serializable;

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
    
    public Tweet(id jsontObject) throws ic {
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
            name = jsontObject.h("Name") ? jsontObject.g("Name") : "";
            avatar = jsontObject.h("Avatar") ? jsontObject.g("Avatar") : "";
            content = jsontObject.h("Content") ? jsontObject.g("Content") : "";
            picture = jsontObject.h("Picture") ? jsontObject.g("Picture") : "";
            createTime = jsontObject.h("CreateTime") ? jsontObject.g("CreateTime") : "";
            forwardNumber = jsontObject.h("ForwardNumber") ? jsontObject.c("ForwardNumber") : 0;
            commentNumber = jsontObject.h("CommentNumber") ? jsontObject.c("CommentNumber") : 0;
            // reTweet is parsed as a PostItem, not a Tweet; it is null when absent.
            reTweet = jsontObject.h("ReTweet") ? new PostItem(jsontObject.e("ReTweet")) : null;
            actionItem = jsontObject.h("ActionItem") ? new ActionItem(jsontObject.e("ActionItem")) : null;
        }
    }
}
