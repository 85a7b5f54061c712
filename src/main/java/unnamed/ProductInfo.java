/*
 * Parses a product's picture, price and action from JSON.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductInfo
  implements Serializable
{
  private static final long serialVersionUID = -7350018700117313157L;
  // 所有可执行操作及操作信息
  public ActionItem actionItem = new ActionItem();
  // 产品图片
  public String picture;
  // 产品价格详情
  public Price price;

  /**
   * actionItem keeps its initial empty ActionItem only when jsonObj is null. A non-null object
   * without the ActionItem key sets it to null and sets picture to "".
   */
  public ProductInfo(JSONObject jsonObj)
    throws JSONException
  {
    if (jsonObj != null) {
      picture = (jsonObj.has("Picture") ? jsonObj.getString("Picture") : "");
      price = (jsonObj.has("Price") ? new Price(jsonObj.getJSONObject("Price")) : null);
      actionItem = (jsonObj.has("ActionItem") ? new ActionItem(jsonObj.getJSONObject("ActionItem")) : null);
    }
  }
}
