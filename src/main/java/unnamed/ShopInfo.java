/*
 * Holds a shop summary from JSON: logo, name, score and a nested ActionItem. Strings default to
 * empty when their key is absent.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopInfo implements Serializable {
    private static final long serialVersionUID = 7124063983099233973L;
    public ActionItem actionItem;
    public String logo;
    public String name;
    public String score;

    public ShopInfo(JSONObject jsonObject) throws JSONException {
        this.logo = "";
        this.name = "";
        this.score = "";
        // A null jsonObject keeps this default item, but a non-null object without an ActionItem
        // key sets actionItem to null, so callers must handle both cases.
        this.actionItem = new ActionItem();
        if (jsonObject != null) {
            this.logo = jsonObject.has("ShopLogo") ? jsonObject.getString("ShopLogo") : "";
            this.name = jsonObject.has("ShopName") ? jsonObject.getString("ShopName") : "";
            this.score = jsonObject.has("ShopScore") ? jsonObject.getString("ShopScore") : "";
            this.actionItem = jsonObject.has("ActionItem") ? new ActionItem(jsonObject.getJSONObject("ActionItem")) : null;
        }
    }
}
