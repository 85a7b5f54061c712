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

    public CommentListResponse(id jsonobject)
        throws ic
    {
        // Created up front, so comments is never null; it stays empty when CommentList is absent
        // or the input is null.
        comments = new ArrayList();
        if(jsonobject != null)
        {
            // commentMore, statusInfo and pageInfo are null when their key is absent; title falls
            // back to "".
            commentMore = jsonobject.h("CommentMore") ? new ActionItem(jsonobject.e("CommentMore")) : null;
            if(jsonobject.h("CommentReplay"))
                new ActionItem(jsonobject.e("CommentReplay"));
            if(jsonobject.h("CommentList"))
            {
                ib jsonarray = jsonobject.d("CommentList");
                for(int i = 0; i < jsonarray.a.size(); i++)
                {
                    Comment comment = new Comment(jsonarray.a(i));
                    comments.add(comment);
                }

            }
            statusInfo = jsonobject.h("StatusInfo") ? new ResponseStatus(jsonobject.e("StatusInfo")) : null;
            pageInfo = jsonobject.h("PageInfo") ? new PageInfo(jsonobject.e("PageInfo")) : null;
            title = jsonobject.h("Title") ? jsonobject.g("Title") : "";
        }
    }
}
