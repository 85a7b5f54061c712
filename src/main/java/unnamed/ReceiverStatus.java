/*
 * Holds an address ID and the response status parsed from JSON.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址ID及响应状态
 */
public final class ReceiverStatus implements Serializable
{
	private static final long serialVersionUID = -3649920063205478957L;

	/**
	 * 收件地址ID
	 */
	public int receiverId = 0;

	/**
	 * 响应状态信息
	 */
	public ResponseStatus statusInfo = null;

	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public ReceiverStatus(JSONObject val) throws JSONException
	{
		// Without the object or its keys, receiverId stays 0 and statusInfo stays null.
		if (val != null)
		{
			receiverId = (val.has("ReceiverID") ? val.getInt("ReceiverID") : 0);
			statusInfo = (val.has("StatusInfo") ? new ResponseStatus(val.getJSONObject("StatusInfo")) : null);
		}
	}
}
