/*
 * Parses a shop owner's profile from JSON into texts, ids, flags and the ActionItem entries behind
 * the shop's actions. Each action is built by the ActionItem constructor from its nested object.
 * ShopID, ShopName, Follow and Followed are read but not stored, so a value of the wrong type
 * under those keys still throws JSONException.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class OwnerShopInfo
  implements Serializable
{
  private static final long serialVersionUID = 8204955068534421499L;
  // 店铺头像
  public String avatar;
  // 店铺格言
  public String comment;
  // 原店铺
  public ActionItem orgShop;
  // 原店铺名
  public String orgNickName;
  // 店铺拥有者会员ID
  public long shoperUid;
  public boolean useShopCart;
  public boolean joinInSale;
  // 店铺名称
  public String nickName;
  // 发起会话所需消息
  public ActionItem sendMsg;
  // 进入店铺所需消息
  public ActionItem shop;
  // customer service action (the QQ item)
  public ActionItem qq;

  /**
   * With a null jsonObj every field keeps its Java default, including useShopCart = false.
   */
  public OwnerShopInfo(JSONObject jsonObj)
    throws JSONException
  {
    // Any present key whose value has the wrong type throws JSONException out of the constructor.
    if (jsonObj != null) {
      if (jsonObj.has("ShopID")) {
        jsonObj.getLong("ShopID");
      }
      // A missing ShoperUid gives 0L. Missing strings become "".
      shoperUid = (jsonObj.has("ShoperUid") ? jsonObj.getLong("ShoperUid") : 0L);
      if (jsonObj.has("ShopName")) {
        jsonObj.getString("ShopName");
      }
      comment = (jsonObj.has("Comment") ? jsonObj.getString("Comment") : "");
      nickName = (jsonObj.has("NickName") ? jsonObj.getString("NickName") : "");
      avatar = (jsonObj.has("Avatar") ? jsonObj.getString("Avatar") : "");
      joinInSale = (jsonObj.has("JoinInSale") ? jsonObj.getBoolean("JoinInSale") : false);
      // Unlike the other flags, a missing UseShopCart defaults to true.
      useShopCart = (jsonObj.has("UseShopCart") ? jsonObj.getBoolean("UseShopCart") : true);
      orgNickName = (jsonObj.has("OrgNickName") ? jsonObj.getString("OrgNickName") : "");
      // Missing action entries leave sendMsg, shop and orgShop null.
      sendMsg = (jsonObj.has("SendMsg") ? new ActionItem(jsonObj.getJSONObject("SendMsg")) : null);
      shop = (jsonObj.has("Shop") ? new ActionItem(jsonObj.getJSONObject("Shop")) : null);
      if (jsonObj.has("Follow")) {
        new ActionItem(jsonObj.getJSONObject("Follow"));
      }
      if (jsonObj.has("Followed")) {
        jsonObj.getBoolean("Followed");
      }
      // qq is assigned only when QQ is present, so it stays null otherwise, the same result the
      // ternaries give for the other actions.
      if (jsonObj.has("QQ")) {
        qq = new ActionItem(jsonObj.getJSONObject("QQ"));
      }
      orgShop = (jsonObj.has("OrgShop") ? new ActionItem(jsonObj.getJSONObject("OrgShop")) : null);
    }
  }
}
