/*
 * Parses an order-detail response: status, title, order summary, receiver contact, amounts,
 * allowed actions and ordered items. Missing string keys become "" and missing objects become
 * null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderDetail
  implements Serializable
{
  private static final long serialVersionUID = 2450137811849934479L;
  // 当前订单可执行的操作
  public List actionItems;
  public String freight;
  public Price realPay;
  // 订单交易状态描述
  public String statusName;
  // 商品详细信息
  public ArrayList orderItems;
  // 订单信息
  public OrderBrief orderInfo;
  // 用户提交订单时填写的联系信息
  public ReceiverContact receiverInfo;
  public String title;
  public ResponseStatus statusInfo;

  /**
   * A null jsonObject leaves every field null, including the strings that otherwise default to "".
   */
  public OrderDetail(JSONObject jsonObject)
    throws JSONException
  {
    if (jsonObject != null) {
      statusInfo = (jsonObject.has("StatusInfo") ? new ResponseStatus(jsonObject.getJSONObject("StatusInfo")) : null);
      title = (jsonObject.has("Title") ? jsonObject.getString("Title") : "");
      if (jsonObject.has("HasOrders")) {
        jsonObject.getBoolean("HasOrders");
      }
      statusName = (jsonObject.has("StatusName") ? jsonObject.getString("StatusName") : "");
      orderInfo = (jsonObject.has("OrderInfo") ? new OrderBrief(jsonObject.getJSONObject("OrderInfo")) : null);
      receiverInfo = (jsonObject.has("ReceiverInfo") ? new ReceiverContact(jsonObject.getJSONObject("ReceiverInfo")) : null);
      if (jsonObject.has("OrgPrice")) {
        new Price(jsonObject.getJSONObject("OrgPrice"));
      }
      realPay = (jsonObject.has("RealPay") ? new Price(jsonObject.getJSONObject("RealPay")) : null);
      // Freight is kept as the raw JSON string, not parsed into a Price the way realPay is.
      freight = (jsonObject.has("Freight") ? jsonObject.getString("Freight") : "");
      JSONArray jsonArr;
      int i;
      // actionItems and orderItems are created only when their key exists: an absent key leaves
      // null, and an empty array gives an empty list. Both loops reuse the same index and array
      // variables.
      if (jsonObject.has("ActionItems")) {
        actionItems = new ArrayList();
        jsonArr = jsonObject.getJSONArray("ActionItems");
        // Items are added in array order. A non-object element throws JSONException out of the
        // constructor.
        for (i = 0; i < jsonArr.length(); ++i) {
          ActionItem item = new ActionItem(jsonArr.getJSONObject(i));
          actionItems.add(item);
        }
      }
      if (jsonObject.has("OrderItems")) {
        orderItems = new ArrayList();
        jsonArr = jsonObject.getJSONArray("OrderItems");
        for (i = 0; i < jsonArr.length(); ++i) {
          OrderItem item = new OrderItem(jsonArr.getJSONObject(i));
          orderItems.add(item);
        }
      }
    }
  }
}
