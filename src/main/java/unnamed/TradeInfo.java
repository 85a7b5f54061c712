/*
 * Parses a trade response: trade id, status and whether the trade is paid online.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TradeInfo
  implements Serializable
{
  private static final long serialVersionUID = -2702493640129631822L;
  // 是否在线支付
  public boolean onlinePay;
  // 交易编号
  public long tid;
  // 状态码
  public ResponseStatus statusInfo;

  public TradeInfo(JSONObject json)
    throws JSONException
  {
    if (json != null) {
      // A missing TID gives -1, while a null json leaves tid at its default of 0.
      tid = (json.has("TID") ? json.getLong("TID") : -1L);
      statusInfo = (json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null);
      onlinePay = (json.has("OnlinePay") ? json.getBoolean("OnlinePay") : false);
      if (json.has("Title"))
        json.getString("Title");
    }
  }
}
