/*
 * Builds the parts of a request URL. resolveBaseUrl picks the server address. buildParams
 * assembles a query fragment from string resources, a cached login string, the static latLon and
 * the device's phone ids. buildParams calls buildPhoneIds, which also sets HttpClient.baseHost
 * from the current network type. loginStr and latLon are static and shared by every caller, so
 * latLon must be assigned before buildParams if a request should carry a position.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.ralrotra.client2608000.R;

import java.util.ArrayList;

public final class ApiUrlBuilder
{
  public static ArrayList list;
  public static String latLon;
  /**
   * Cached login string. While it is empty, buildParams loads it from the "login" preferences.
   */
  public static String loginStr = "";
  public static String format = "json";
  private static int gzip = 1;

  /**
   * Falls back in two steps. A non-empty url is returned unchanged. An empty one is replaced by
   * the web_serverurl resource, and if that is also empty, by the built-in default host. url must
   * not be null, because equals is called on it.
   */
  public static String resolveBaseUrl(Context context, String url)
  {
    if (url.equals("")) {
      url = context.getString(R.string.web_serverurl);
      if (url.equals("")) {
        url = "http://api.appserver.example";
      }
    }

    return url;
  }

  public static String buildParams(Context context)
  {
    String softID = context.getString(R.string.web_softid);
    String corpID = context.getString(R.string.web_corpid);
    String bzID = context.getString(R.string.web_bzid);
    String MID = context.getString(R.string.web_mid);
    String softVersion = context.getString(R.string.web_softversion);
    String UID = context.getString(R.string.web_uid);
    String SCID = context.getString(R.string.web_scid);
    String extParams = context.getString(R.string.web_extparams);
    String softbuild = context.getString(R.string.web_build);
    String hl = context.getString(R.string.web_hl);
    String hw = context.getString(R.string.web_hw);
    // The preferences are read only while the cache is empty. A non-empty value, once loaded, is
    // reused for every later call, while an empty saved value is read again on each call.
    if (loginStr.equals("")) {
      loginStr = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
    }

    // extParams is inserted verbatim, so it must be empty or start with "&". A null latLon appears
    // as the text "null".
    String params = "&ability=" + "11111111111" + "&gzip=" + gzip + "&Version=" + "2.2" + "&SoftVersion=" + softVersion + "&MID=" + MID + "&UID=" + UID + "&SoftBuild=" + softbuild + "&SoftID=" + softID + "&EncryptUserInfo=" + loginStr + extParams + buildPhoneIds(context) + "&CType=" + "1,2,3,4,10,101,201,202,1101,1102,1108,1109,9901,9902" + "&HL=" + hl + "&LatLon=" + latLon + "&HasWX=" + hw;

    // Only one organisation id is appended, in priority order corpid, BZID, SCID. For example,
    // corpID "", bzID "7" and SCID "9" appends only "&BZID=7".
    if (!(corpID.equals("")))
      params = params + "&corpid=" + corpID;
    else if (!(bzID.equals("")))
      params = params + "&BZID=" + bzID;
    else if (!(SCID.equals(""))) {
      params = params + "&SCID=" + SCID;
    }
    return params;
  }

  /**
   * Returns "&imsi=...&imei=..." for whichever ids are non-null. If either lookup throws, for
   * example a SecurityException when phone-state permission is missing, it returns "" early and
   * leaves HttpClient.baseHost unchanged.
   */
  private static String buildPhoneIds(Context context) {
    String params = "";
    TelephonyManager phoneMgr;
    try {
      phoneMgr = (TelephonyManager)context.getSystemService("phone");

      String imei = phoneMgr.getDeviceId();
      String imsi = phoneMgr.getSubscriberId();
      if (imsi != null)
        params = params + "&imsi=" + imsi;
      if (imei != null)
        params = params + "&imei=" + imei;
    }
    catch (Exception e)
    {
      return "";
    }
    try
    {
      // GPRS, EDGE and UMTS share one host, and every other type gets the second. A failure
      // here keeps the ids already collected.
      int networkType = phoneMgr.getNetworkType();
      if (networkType == TelephonyManager.NETWORK_TYPE_UMTS)
        HttpClient.baseHost = "10.0.0.172";
      else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS)
        HttpClient.baseHost = "10.0.0.172";
      else if (networkType == TelephonyManager.NETWORK_TYPE_EDGE)
        HttpClient.baseHost = "10.0.0.172";
      else
        HttpClient.baseHost = "10.0.0.200";
    }
    catch (Exception e)
    {
    }

    return params;
  }
}
