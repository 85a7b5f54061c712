/*
 * Holds the count of single items in the cart and the response status, both parsed from JSON.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class CartInfo
  implements Serializable
{
  private static final long serialVersionUID = -5682648784822486907L;
  // 购物车单品数量
  public int inCartCount;
  public ResponseStatus statusInfo;

  /**
   * A null jsonObj leaves inCartCount 0 and statusInfo null, the same values used when the keys
   * are missing.
   */
  public CartInfo(JSONObject jsonObj)
    throws JSONException
  {
    if (jsonObj != null) {
      inCartCount = (jsonObj.has("InCartCount") ? jsonObj.getInt("InCartCount") : 0);
      statusInfo = (jsonObj.has("StatusInfo") ? new ResponseStatus(jsonObj.getJSONObject("StatusInfo")) : null);
    }
  }
}
