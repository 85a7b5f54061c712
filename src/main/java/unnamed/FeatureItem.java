/*
 * Wraps one feature entry around its ActionItem, which is null when that key is absent or the
 * object is null. A present FeatureId whose value can't be read as an int throws JSONException.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureItem implements Serializable {
    private static final long serialVersionUID = 530441804690587117L;

    public ActionItem actionItem;

    public FeatureItem(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
        {
            if(jsonobject.has("FeatureId"))
                jsonobject.getInt("FeatureId");
            actionItem = jsonobject.has("ActionItem") ? new ActionItem(jsonobject.getJSONObject("ActionItem")) : null;
        }
    }
}
