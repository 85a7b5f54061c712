/*
 * Parses a page of comments into an action item for more comments, the Comment list, status,
 * paging info and a title. The comments list is created before the null check, so callers get an
 * empty list for a null object or a missing CommentList. commentMore, statusInfo and pageInfo are
 * null when their keys are absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentListResponse implements Serializable {
    private static final long serialVersionUID = -2042572556055151324L;

    public ResponseStatus statusInfo;
    public ArrayList comments;
    public ActionItem commentMore;
    public PageInfo pageInfo;
    public String title;

    public CommentListResponse(JSONObject jsonobject)
        throws JSONException
    {
        comments = new ArrayList();
        if(jsonobject != null)
        {
            commentMore = jsonobject.has("CommentMore") ? new ActionItem(jsonobject.getJSONObject("CommentMore")) : null;
            if(jsonobject.has("CommentReplay"))
                new ActionItem(jsonobject.getJSONObject("CommentReplay"));
            if(jsonobject.has("CommentList"))
            {
                JSONArray jsonarray = jsonobject.getJSONArray("CommentList");
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    // Comments are added one per element in array order; a JSONException from any
                    // element propagates and no response is returned.
                    Comment comment = new Comment(jsonarray.getJSONObject(i));
                    comments.add(comment);
                }

            }
            statusInfo = jsonobject.has("StatusInfo") ? new ResponseStatus(jsonobject.getJSONObject("StatusInfo")) : null;
            pageInfo = jsonobject.has("PageInfo") ? new PageInfo(jsonobject.getJSONObject("PageInfo")) : null;
            title = jsonobject.has("Title") ? jsonobject.getString("Title") : "";
        }
    }
}
