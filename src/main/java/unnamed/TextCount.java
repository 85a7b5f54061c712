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

    public TextCount(JSONObject jsonobject) throws JSONException
    {
        // With null input text stays null rather than "", and count stays 0.
        if(jsonobject != null)
        {
            text = jsonobject.has("Text") ? jsonobject.getString("Text") : "";
            count = jsonobject.has("Count") ? jsonobject.getInt("Count") : 0;
            actionItem = jsonobject.has("ActionItem") ? new ActionItem(jsonobject.getJSONObject("ActionItem")) : null;
        }
    }
}
