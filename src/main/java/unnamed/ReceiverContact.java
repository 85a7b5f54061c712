/*
 * Holds a receiver's name, mobile number and address read from JSON, with empty strings for absent
 * keys.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收件地址明细
 */
public final class ReceiverContact implements Serializable
{
	private static final long serialVersionUID = -2775713119862445354L;

	/**
	 * 收件联系人
	 */
	public String receiverName = null;

	/**
	 * 手机
	 */
	public String mobile = null;

	/**
	 * 地址
	 */
	public String address = null;

	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public ReceiverContact(JSONObject val) throws JSONException
	{
		// A null object leaves all three fields null.
		if (val != null)
		{
			receiverName = (val.has("ReceiverName") ? val.getString("ReceiverName") : "");
			mobile = (val.has("Mobile") ? val.getString("Mobile") : "");

			// TelePhone is read but dropped; no field stores it.
			if (val.has("TelePhone"))
				val.getString("TelePhone");

			address = (val.has("Address") ? val.getString("Address") : "");
		}
	}
}
