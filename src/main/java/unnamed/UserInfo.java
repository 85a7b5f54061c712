/*
 * Holds a user profile read from JSON: nickname, two profile image sizes, gender, location,
 * description, TextCount entries for friends, followers and posts, and an optional action. The
 * text fields are set to empty strings first, so a null object gives non-null strings and null
 * nested entries.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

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

    public UserInfo(JSONObject jsonObject) throws JSONException
    {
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
            nick = jsonObject.has("Nick") ? jsonObject.getString("Nick") : "";
            // These two keys use underscores, Profile_Image and Profile_Image_Big, unlike the
            // other keys read here, and must be spelled that way.
            profileImage = jsonObject.has("Profile_Image") ? jsonObject.getString("Profile_Image") : "";
            profileImageBig = jsonObject.has("Profile_Image_Big") ? jsonObject.getString("Profile_Image_Big") : "";
            if(jsonObject.has("Verified"))
                jsonObject.getBoolean("Verified");
            if(jsonObject.has("Verified_Image"))
                jsonObject.getString("Verified_Image");
            gender = jsonObject.has("Gender") ? jsonObject.getBoolean("Gender") : false;
            location = jsonObject.has("Location") ? jsonObject.getString("Location") : "";
            description = jsonObject.has("Description") ? jsonObject.getString("Description") : "";
            // Each TextCount is null when its key is absent, so code showing the counts must check
            // all three separately.
            friendItem = jsonObject.has("FriendItem") ? new TextCount(jsonObject.getJSONObject("FriendItem")) : null;
            followerItem = jsonObject.has("FollowerItem") ? new TextCount(jsonObject.getJSONObject("FollowerItem")) : null;
            tweetItem = jsonObject.has("TweetItem") ? new TextCount(jsonObject.getJSONObject("TweetItem")) : null;
            // actionItem is not set before the null check, but as a field it starts null, so a
            // null object leaves it null like the other nested entries.
            actionItem = jsonObject.has("ActionItem") ? new ActionItem(jsonObject.getJSONObject("ActionItem")) : null;
        }
    }
}
