/*
 * Parses a seller's freight details: the seller id and its Yunfei breakdown.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class FreightInfo
  implements Serializable
{
  private static final long serialVersionUID = 253798038537856506L;
  // 所属卖家ID
  public int sellerUid;
  // 运费详情（同OrderConfirm的Yunfei）
  public YunfeiInfo yunfei;

  /**
   * A null jsonObj or absent keys leave sellerUid 0 and yunfei null.
   */
  public FreightInfo(JSONObject jsonObj)
    throws JSONException
  {
    if (jsonObj != null) {
      yunfei = (jsonObj.has("Yunfei") ? new YunfeiInfo(jsonObj.getJSONObject("Yunfei")) : null);
      sellerUid = (jsonObj.has("SellerUid") ? jsonObj.getInt("SellerUid") : 0);
    }
  }
}
