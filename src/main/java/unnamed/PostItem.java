/*
 * One post parsed from JSON into name, content, picture, and forward and comment counts. Every
 * field starts empty or zero and keeps that value for a null object or an absent key.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostItem implements Serializable {
    /**
     * A fixed id keeps serialized posts readable across builds only while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 8739535958981761951L;
    public int commentNumber;
    public String content;
    public int forwardNumber;
    public String name;
    public String picture;

    public PostItem(JSONObject jsonObject) throws JSONException {
        this.name = "";
        this.content = "";
        this.picture = "";
        this.forwardNumber = 0;
        this.commentNumber = 0;
        if (jsonObject != null) {
            this.name = jsonObject.has("Name") ? jsonObject.getString("Name") : "";
            if (jsonObject.has("Avatar")) {
                jsonObject.getString("Avatar");
            }
            this.content = jsonObject.has("Content") ? jsonObject.getString("Content") : "";
            this.picture = jsonObject.has("Picture") ? jsonObject.getString("Picture") : "";
            if (jsonObject.has("CreateTime")) {
                jsonObject.getString("CreateTime");
            }
            // A count that is present but not numeric throws JSONException, and the constructor
            // fails.
            this.forwardNumber = jsonObject.has("ForwardNumber") ? jsonObject.getInt("ForwardNumber") : 0;
            this.commentNumber = jsonObject.has("CommentNumber") ? jsonObject.getInt("CommentNumber") : 0;
        }
    }
}
