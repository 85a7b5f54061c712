/*
 * Holds one comment read from JSON: ids, text, author nickname and avatar, time, an image id, a
 * delete flag and PictureInfo objects built from PictureList. The no-argument constructor gives an
 * empty instance for code that sets fields itself; both constructors create the picture list, so
 * it is not null after construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    public Comment()
    {
        pictures = new ArrayList();
    }

    public Comment(JSONObject jsonobject) throws JSONException
    {
        pictures = new ArrayList();
        if(jsonobject != null)
        {
            // Each absent key takes a default: 0 for ids and ImgId, an empty string for text and
            // false for CanDelete. A null object skips this block and leaves the strings null.
            mainCommentId = jsonobject.has("MainCommentId") ? jsonobject.getLong("MainCommentId") : 0L;
            commentId = jsonobject.has("CommentId") ? jsonobject.getLong("CommentId") : 0L;
            comment = jsonobject.has("Comment") ? jsonobject.getString("Comment") : "";
            nickName = jsonobject.has("NickName") ? jsonobject.getString("NickName") : "";
            avatar = jsonobject.has("Avatar") ? jsonobject.getString("Avatar") : "";
            commentTime = jsonobject.has("CommentTime") ? jsonobject.getString("CommentTime") : "";
            imgId = jsonobject.has("ImgId") ? jsonobject.getInt("ImgId") : 0;
            canDelete = jsonobject.has("CanDelete") ? jsonobject.getBoolean("CanDelete") : false;
            if(jsonobject.has("PictureList"))
            {
                // Pictures keep array order; each element must be a JSON object, otherwise
                // getJSONObject throws JSONException and the whole comment fails.
                JSONArray jsonarray = jsonobject.getJSONArray("PictureList");
                for(int i = 0; i < jsonarray.length(); i++)
                    pictures.add(new PictureInfo(jsonarray.getJSONObject(i)));

            }
        }
    }
}
