package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class Comment implements Serializable
{
    private static final long serialVersionUID = -1966067443493994640L;

    public int imgId;
    public long mainCommentId;
    public long commentId;
    public String comment;
    public String nickName;
    public String avatar;
    public String commentTime;
    public ArrayList pictures;
    public boolean canDelete;

    /**
     * Starts with an empty picture list, so pictures is never null.
     */
    public Comment()
    {
        pictures = new ArrayList();
    }

    public Comment(id jsonobject) throws ic
    {
        pictures = new ArrayList();
        // With null input the strings stay null, not "", and the ids stay 0.
        if(jsonobject != null)
        {
            // Both ids are longs and fall back to 0 when absent; imgId is an int.
            mainCommentId = jsonobject.h("MainCommentId") ? jsonobject.f("MainCommentId") : 0L;
            commentId = jsonobject.h("CommentId") ? jsonobject.f("CommentId") : 0L;
            comment = jsonobject.h("Comment") ? jsonobject.g("Comment") : "";
            nickName = jsonobject.h("NickName") ? jsonobject.g("NickName") : "";
            avatar = jsonobject.h("Avatar") ? jsonobject.g("Avatar") : "";
            commentTime = jsonobject.h("CommentTime") ? jsonobject.g("CommentTime") : "";
            imgId = jsonobject.h("ImgId") ? jsonobject.c("ImgId") : 0;
            canDelete = jsonobject.h("CanDelete") ? jsonobject.a("CanDelete") : false;
            // Entries are added in the order they appear in PictureList.
            if(jsonobject.h("PictureList"))
            {
                ib jsonarray = jsonobject.d("PictureList");
                for(int i = 0; i < jsonarray.a.size(); i++)
                    pictures.add(new PicInfo2(jsonarray.a(i)));

            }
        }
    }
}
