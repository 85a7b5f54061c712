package unnamed;

import java.io.Serializable;

public final class UserHome implements Serializable {
    private static final long serialVersionUID = -9074468938787896112L;

    public WeiboRelation userProfile;
    public Timeline timeline;

    public UserHome(JsonObject jsonobject)
        throws JsonException
    {
        // Both start null; each stays null unless its key is present.
        userProfile = null;
        timeline = null;
        if(jsonobject != null)
        {
            userProfile = jsonobject.has("UserProfile") ? new WeiboRelation(jsonobject.getJsonObject("UserProfile")) : null;
            timeline = jsonobject.has("Timeline") ? new Timeline(jsonobject.getJsonObject("Timeline")) : null;
        }
    }
}
