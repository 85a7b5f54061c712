package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class CommentListResponse implements Serializable {
    private static final long serialVersionUID = -2042572556055151324L;

    public ResponseStatus statusInfo;
    public ArrayList comments;
    public ActionItem commentMore;
    public PageInfo pageInfo;
    public String title;

    public CommentListResponse(JsonObject jsonobject)
        throws JsonException
    {
        // Created up front, so comments is never null; it stays empty when CommentList is absent
        // or the input is null.
        comments = new ArrayList();
        if(jsonobject != null)
        {
            // commentMore, statusInfo and pageInfo are null when their key is absent; title falls
            // back to "".
            commentMore = jsonobject.has("CommentMore") ? new ActionItem(jsonobject.getJsonObject("CommentMore")) : null;
            if(jsonobject.has("CommentReplay"))
                new ActionItem(jsonobject.getJsonObject("CommentReplay"));
            if(jsonobject.has("CommentList"))
            {
                JsonArray jsonarray = jsonobject.getJsonArray("CommentList");
                for(int i = 0; i < jsonarray.values.size(); i++)
                {
                    Comment comment = new Comment(jsonarray.getJsonObject(i));
                    comments.add(comment);
                }

            }
            statusInfo = jsonobject.has("StatusInfo") ? new ResponseStatus(jsonobject.getJsonObject("StatusInfo")) : null;
            pageInfo = jsonobject.has("PageInfo") ? new PageInfo(jsonobject.getJsonObject("PageInfo")) : null;
            title = jsonobject.has("Title") ? jsonobject.getString("Title") : "";
        }
    }
}
