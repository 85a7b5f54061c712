/*
 * Parses the response to a shipment tracking request into status, the Logistics record and a
 * title. Status and logistics are null when their keys are absent, and a null object leaves all
 * three null, so callers must check before use.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogisticsResponse implements Serializable {
    private static final long serialVersionUID = 3865222970888937086L;

    public ResponseStatus statusInfo;
    public Logistics logisticInfo;
    public String title;

    public LogisticsResponse(JSONObject jsonobject)
            throws JSONException
    {
        if(jsonobject != null)
        {
            statusInfo = jsonobject.has("StatusInfo") ? new ResponseStatus(jsonobject.getJSONObject("StatusInfo")) : null;
            logisticInfo = jsonobject.has("LogisticInfo") ? new Logistics(jsonobject.getJSONObject("LogisticInfo")) : null;
            title = jsonobject.has("Title") ? jsonobject.getString("Title") : "";
        }
    }
}
