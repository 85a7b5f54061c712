package unnamed;

import java.io.Serializable;

public final class UserInfo implements Serializable {
    private static final long serialVersionUID = -7676044346071075974L;

    public String nick;
    public String profileImage;
    public String profileImageBig;
    public boolean gender;
    public String location;
    public String description;
    public TextCount friendItem;
    public TextCount followerItem;
    public TextCount tweetItem;
    public ActionItem actionItem;

    public UserInfo(id jsonObject) throws ic
    {
        // Preset so that null input still leaves "" strings, gender false and no counters.
        nick = "";
        profileImage = "";
        profileImageBig = "";
        gender = false;
        location = "";
        description = "";
        friendItem = null;
        followerItem = null;
        tweetItem = null;
        if(jsonObject != null)
        {
            // The profile image keys use underscores: Profile_Image and Profile_Image_Big.
            nick = jsonObject.h("Nick") ? jsonObject.g("Nick") : "";
            profileImage = jsonObject.h("Profile_Image") ? jsonObject.g("Profile_Image") : "";
            profileImageBig = jsonObject.h("Profile_Image_Big") ? jsonObject.g("Profile_Image_Big") : "";
            if(jsonObject.h("Verified"))
                jsonObject.a("Verified");
            if(jsonObject.h("Verified_Image"))
                jsonObject.g("Verified_Image");
            // gender is a boolean that falls back to false when Gender is absent.
            gender = jsonObject.h("Gender") ? jsonObject.a("Gender") : false;
            location = jsonObject.h("Location") ? jsonObject.g("Location") : "";
            description = jsonObject.h("Description") ? jsonObject.g("Description") : "";
            // Each counter is null when its key is absent, so callers must check before reading
            // text or count.
            friendItem = jsonObject.h("FriendItem") ? new TextCount(jsonObject.e("FriendItem")) : null;
            followerItem = jsonObject.h("FollowerItem") ? new TextCount(jsonObject.e("FollowerItem")) : null;
            tweetItem = jsonObject.h("TweetItem") ? new TextCount(jsonObject.e("TweetItem")) : null;
            // actionItem is not preset; on null input it keeps the Java default null.
            actionItem = jsonObject.h("ActionItem") ? new ActionItem(jsonObject.e("ActionItem")) : null;
        }
    }
}
