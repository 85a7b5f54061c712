/*
 * Reads a payment response from JSON into status info, the online-pay flag and the TIDs string,
 * which default to null, false or an empty string when their key is missing.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付信息 模块输出数据-PayInfo
 */

public final class PayInfo implements Serializable {
	private static final long serialVersionUID = 1200322155362523154L;
	
	/**
	 * 状态信息
	 */
	public ResponseStatus statusInfo;
	
	/**
	 * 只支持线上支付
	 */
	public boolean onlinePay;

	/**
	 * Kept as the single string sent under TIDs, not split here.
	 */
	public String tIDs;
	
	public PayInfo(JSONObject json) throws JSONException {
		if (json != null) {
			statusInfo = json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null;
			onlinePay = json.has("OnlinePay") ? json.getBoolean("OnlinePay") : false;
			tIDs = json.has("TIDs") ? json.getString("TIDs") : "";
			if (json.has("Title")) {
				json.getString("Title");
			}
		}
	}
}
