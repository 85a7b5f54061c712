/*
 * Parses the app's configuration response into public fields. StatusInfo and WebModeInfo are
 * always constructed, and null is passed when their key is absent. Every other field is filled
 * only when statusInfo.success is true; otherwise the defaults declared on the fields remain. A
 * missing key falls back to a default, but a key present with the wrong type makes the org.json
 * getter throw JSONException, which leaves the constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig
  implements Serializable
{
  private static final long serialVersionUID = 3222088428522365859L;
  public AdvertisementInfo advInfo;
  public Boolean hideAccount = Boolean.valueOf(false);
  // 所有模块列表
  public ArrayList items = new ArrayList();
  public int uiControl = 0;
  // 菜单列表
  public ArrayList menuActionItems = new ArrayList();
  public ModulePage modulePage;
  public ResponseStatus statusInfo;
  public WebPageConfig webModeInfo;
  public String orgHtml = "";

  /**
   * jsonObject must be non-null, because has is called on it without a check.
   */
  public AppConfig(JSONObject jsonObject)
    throws JSONException {

    statusInfo = new ResponseStatus(jsonObject.has("StatusInfo") ? jsonObject.getJSONObject("StatusInfo") : null);
    webModeInfo = new WebPageConfig(jsonObject.has("WebModeInfo") ? jsonObject.getJSONObject("WebModeInfo") : null);

    // A failed status leaves items and menuActionItems empty, uiControl 0, hideAccount false,
    // orgHtml "" and modulePage and advInfo null.
    if (statusInfo.success) {
      new PageInfo(jsonObject.has("PageInfo") ? jsonObject.getJSONObject("PageInfo") : null);
      uiControl = jsonObject.has("UIControl") ? jsonObject.getInt("UIControl") : 0;
      hideAccount = jsonObject.has("HideAccount") ? jsonObject.getBoolean("HideAccount") : false;
      if (jsonObject.has("HideMore")) {
        jsonObject.getBoolean("HideMore");
      }
      if (jsonObject.has("HideNew")) {
        jsonObject.getBoolean("HideNew");
      }
      if (jsonObject.has("HideDZ")) {
        jsonObject.getBoolean("HideDZ");
      }
      if (jsonObject.has("HideOption")) {
        jsonObject.getBoolean("HideOption");
      }
      if (jsonObject.has("HideFeedBack")) {
        jsonObject.getBoolean("HideFeedBack");
      }
      if (jsonObject.has("MoreURL")) {
        jsonObject.getString("MoreURL");
      }
      orgHtml = jsonObject.has("OrgHTML") ? jsonObject.getString("OrgHTML") : "";
      modulePage = jsonObject.has("ModulePage") ? new ModulePage(jsonObject.getJSONObject("ModulePage")) : null;
      advInfo = jsonObject.has("AdvInfo") ? new AdvertisementInfo(jsonObject.getJSONObject("AdvInfo")) : null;
      // Each array element becomes one ZoneItem, kept in array order. An element that is not an
      // object throws JSONException and aborts the whole parse.
      if (jsonObject.has("Items")) {
        JSONArray jsonArray = jsonObject.getJSONArray("Items");
        for (int i = 0, length = jsonArray.length(); i < length; ++i) {
          ZoneItem zoneItem = new ZoneItem(jsonArray.getJSONObject(i));
          items.add(zoneItem);
        }
      }

      if (jsonObject.has("MenuActionItems")) {
        JSONArray jsonArray = jsonObject.getJSONArray("MenuActionItems");
        for (int i = 0, length = jsonArray.length(); i < length; ++i) {
          ActionItem menuActionItem = new ActionItem(jsonArray.getJSONObject(i));
          menuActionItems.add(menuActionItem);
        }
      }
    }
  }
}
