/*
 * Holds one tracking step: the time read from FTime and the text read from Context. Each is an
 * empty string when its key is absent and null when the object is null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogisticsEvent implements Serializable {
    private static final long serialVersionUID = 4271385170587446957L;

    public String time;
    public String context;
    public String note;

    public LogisticsEvent(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
        {
            time = jsonobject.has("FTime") ? jsonobject.getString("FTime") : "";
            context = jsonobject.has("Context") ? jsonobject.getString("Context") : "";
        }
    }
}
