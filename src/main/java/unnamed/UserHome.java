package unnamed;

import java.io.Serializable;

public final class UserHome implements Serializable {
    private static final long serialVersionUID = -9074468938787896112L;

    public WeiboRelation userProfile;
    public Timeline timeline;

    public UserHome(id jsonobject)
        throws ic
    {
        // Both start null; each stays null unless its key is present.
        userProfile = null;
        timeline = null;
        if(jsonobject != null)
        {
            userProfile = jsonobject.h("UserProfile") ? new WeiboRelation(jsonobject.e("UserProfile")) : null;
            timeline = jsonobject.h("Timeline") ? new Timeline(jsonobject.e("Timeline")) : null;
        }
    }
}
