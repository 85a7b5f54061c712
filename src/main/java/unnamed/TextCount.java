/*
 * Holds a label, a count and an optional action, which UserInfo uses for its friend, follower and
 * tweet entries. Absent keys give an empty string, 0 and a null action.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TextCount implements Serializable
{
    private static final long serialVersionUID = 441293977492119672L;

    public String text;
    public int count;
    public ActionItem actionItem;

    public TextCount(JSONObject json) throws JSONException
    {
        if(json != null)
        {
            text = json.has("Text") ? json.getString("Text") : "";
            count = json.has("Count") ? json.getInt("Count") : 0;
            actionItem = json.has("ActionItem") ? new ActionItem(json.getJSONObject("ActionItem")) : null;
        }
    }
}
