package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserHome implements Serializable {
    private static final long serialVersionUID = -9074468938787896112L;

    public WeiboRelation userProfile;
    public Timeline timeline;

    public UserHome(JSONObject jsonobject)
        throws JSONException
    {
        // Both start null; each stays null unless its key is present.
        userProfile = null;
        timeline = null;
        if(jsonobject != null)
        {
            userProfile = jsonobject.has("UserProfile") ? new WeiboRelation(jsonobject.getJSONObject("UserProfile")) : null;
            timeline = jsonobject.has("Timeline") ? new Timeline(jsonobject.getJSONObject("Timeline")) : null;
        }
    }
}
