/*
 * Parses an order reply. After a successful StatusInfo it keeps only Param3 and OrderInfo, and
 * both default to empty strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderResponse {
    public String param3;
    public String orderInfo;
    public ResponseStatus statusInfo;

    public OrderResponse(JSONObject jsonObject) throws JSONException {
        this.param3 = "";
        this.orderInfo = "";
        this.statusInfo = new ResponseStatus(jsonObject.has("StatusInfo") ? jsonObject.getJSONObject("StatusInfo") : null);
        // No order field is read unless the status reports success, so a failed reply leaves
        // param3 and orderInfo empty.
        if (this.statusInfo.success) {
            if (jsonObject.has("OrderNO")) {
                jsonObject.getLong("OrderNO");
            }
            if (jsonObject.has("Subject")) {
                jsonObject.getString("Subject");
            }
            if (jsonObject.has("Fee")) {
                jsonObject.getString("Fee");
            }
            if (jsonObject.has("PayType")) {
                jsonObject.getInt("PayType");
            }
            if (jsonObject.has("Param1")) {
                jsonObject.getString("Param1");
            }
            if (jsonObject.has("Param2")) {
                jsonObject.getString("Param2");
            }
            // A missing key gives an empty string rather than null, so callers need no null check
            // on either field.
            this.param3 = jsonObject.has("Param3") ? jsonObject.getString("Param3") : "";
            this.orderInfo = jsonObject.has("OrderInfo") ? jsonObject.getString("OrderInfo") : "";
        }
    }
}
