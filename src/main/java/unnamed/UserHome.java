/*
 * Parses a user's home page into the profile, as a WeiboRelation, and the Timeline of posts.
 * Either part is null when its key is absent, and both are null for a null object.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserHome implements Serializable {
    private static final long serialVersionUID = -9074468938787896112L;

    public WeiboRelation userProfile;
    public Timeline timeline;

    public UserHome(JSONObject json)
        throws JSONException
    {
        userProfile = null;
        timeline = null;
        if(json != null)
        {
            userProfile = json.has("UserProfile") ? new WeiboRelation(json.getJSONObject("UserProfile")) : null;
            timeline = json.has("Timeline") ? new Timeline(json.getJSONObject("Timeline")) : null;
        }
    }
}
