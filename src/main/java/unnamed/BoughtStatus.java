/*
 * Reads a product's purchase and payment flags from JSON. Each flag is false when its key is
 * absent.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class BoughtStatus
  implements Serializable
{
  private static final long serialVersionUID = 5983660654549953363L;
  // 是否已购买
  public boolean isBought;
  public boolean isPaid;

  /**
   * jsonObject must be non-null. An IsBought or IsPaid value that org.json cannot read as a
   * boolean throws JSONException.
   */
  public BoughtStatus(JSONObject jsonObject)
    throws JSONException
  {
    // 此商品的OID
    if (jsonObject.has("BoughtOID")) {
      jsonObject.getInt("BoughtOID");
    }
    // 此商品的TID
    if (jsonObject.has("BoughtTID")) {
      jsonObject.getInt("BoughtTID");
    }
    isBought = (jsonObject.has("IsBought") ? jsonObject.getBoolean("IsBought") : false);
    isPaid = (jsonObject.has("IsPaid") ? jsonObject.getBoolean("IsPaid") : false);
  }
}
