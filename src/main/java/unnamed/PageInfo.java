/*
 * Holds paging state taken from JSON. currentPage and totalPages start at 1 and stay 1 for a null
 * object or a missing key.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class PageInfo implements Serializable {
    /**
     * A fixed id keeps serialized instances readable across builds only while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 2722672295755099435L;
    public int currentPage;
    public int totalPages;

    public PageInfo(JSONObject jsonObject) throws JSONException {
        this.currentPage = 1;
        this.totalPages = 1;
        if (jsonObject != null) {
            // A CurrentPage or TotalPages that is present but not numeric throws JSONException out
            // of the constructor.
            this.currentPage = jsonObject.has("CurrentPage") ? jsonObject.getInt("CurrentPage") : 1;
            this.totalPages = jsonObject.has("TotalPages") ? jsonObject.getInt("TotalPages") : 1;
            if (jsonObject.has("PageSize")) {
                jsonObject.getInt("PageSize");
            }
            if (jsonObject.has("TotalCounts")) {
                jsonObject.getInt("TotalCounts");
            }
            if (jsonObject.has("NextActionItem")) {
                new ActionItem(jsonObject.getJSONObject("NextActionItem"));
            }
            if (jsonObject.has("PrevActionItem")) {
                new ActionItem(jsonObject.getJSONObject("PrevActionItem"));
            }
        }
    }
}
