/*
 * Parses an order-confirmation response: discount, status, receiver addresses, per-shop item
 * lists, the guarantee option, display texts and the order's identifier. Strings default to "" and
 * addrList is never null. shopList, discountInfo, statusInfo and guarantee can be null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderConfirm
  implements Serializable
{
  private static final long serialVersionUID = -5864199951602948897L;
  /**
   * Created empty, and filled only when the response sends addresses.
   */
  public ArrayList addrList = new ArrayList();
  // 正确性验证描述
  public String confirmText;
  // 商品分单信息
  public List shopList;
  // 是否显示保修组件
  public boolean showGuarantee;
  // 折扣信息
  public DiscountInfo discountInfo;
  // 订单唯一标识
  public String orderIdentity;
  // 该订单状态
  public ResponseStatus statusInfo;
  // 标题
  public String title;
  public ActionItem guarantee;
  public boolean hasAddrList;

  /**
   * A null jsonObj leaves every field at its declared default, so title, orderIdentity and
   * confirmText are then null rather than "".
   */
  public OrderConfirm(JSONObject jsonObj)
    throws JSONException
  {
    if (jsonObj != null) {
      discountInfo = (jsonObj.has("DiscountInfo") ? new DiscountInfo(jsonObj.getJSONObject("DiscountInfo")) : null);
      statusInfo = (jsonObj.has("StatusInfo") ? new ResponseStatus(jsonObj.getJSONObject("StatusInfo")) : null);

      if (jsonObj.has("Yunfei")) {
        new YunfeiInfo(jsonObj.getJSONObject("Yunfei"));
      }
      hasAddrList = (jsonObj.has("HasAddrList") ? jsonObj.getBoolean("HasAddrList") : false);
      // Addresses are read only when HasAddrList is true and ReceiverList exists. For example,
      // HasAddrList false with three receivers leaves addrList empty.
      if ((this.hasAddrList) && (jsonObj.has("ReceiverList"))) {
        JSONArray jsonArr = jsonObj.getJSONArray("ReceiverList");
        for (int i = 0; i < jsonArr.length(); ++i) {
          ReceiverAddressDetail addr = new ReceiverAddressDetail(jsonArr.getJSONObject(i));
          addrList.add(addr);
        }
      }
      orderIdentity = (jsonObj.has("OrderIdentity") ? jsonObj.getString("OrderIdentity") : "");
      showGuarantee = (jsonObj.has("ShowGuarantee") ? jsonObj.getBoolean("ShowGuarantee") : false);
      confirmText = (jsonObj.has("ConfirmText") ? jsonObj.getString("ConfirmText") : "");
      // shopList stays null when the key is absent and becomes an empty list for an empty array,
      // so callers must tell these two cases apart.
      if (jsonObj.has("ShopListWithItems")) {
        shopList = new ArrayList();
        JSONArray jsonArr = jsonObj.getJSONArray("ShopListWithItems");
        for (int i = 0; i < jsonArr.length(); ++i) {
          OrderShopInfo shopInfo = new OrderShopInfo(jsonArr.getJSONObject(i));
          shopList.add(shopInfo);
        }
      }

      title = (jsonObj.has("Title") ? jsonObj.getString("Title") : "");
      guarantee = (jsonObj.has("Guarantee") ? new ActionItem(jsonObj.getJSONObject("Guarantee")) : null);
    }
  }
}
