/*
 * Parses an address list response: the status, a HasAddrList flag and, when the flag is true, the
 * ReceiverList array as ReceiverAddressDetail objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收件地址集合
 */
public final class ReceiverAddressList implements Serializable
{
	private static final long serialVersionUID = -8574111013094356535L;

	/**
	 * 响应状态信息
	 */
	public ResponseStatus statusInfo = null;

	/**
	 * 是否有收货地址信息
	 */
	public boolean hasAddrList = false;

	/**
	 * 收件地址集合
	 */
	public ArrayList receiverList = new ArrayList();

	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public ReceiverAddressList(JSONObject val) throws JSONException
	{
		if (val != null)
		{
			statusInfo = (val.has("StatusInfo") ? new ResponseStatus(val.getJSONObject("StatusInfo")) : null);
			hasAddrList = (val.has("HasAddrList") ? val.getBoolean("HasAddrList") : false);

			// The array is read only when HasAddrList is true, and ReceiverList must then exist or
			// getJSONArray throws. If the flag is false or absent, the list stays empty even when
			// the array is sent.
			if (hasAddrList)
			{
				JSONArray array = val.getJSONArray("ReceiverList");
				for (int i = 0; i < array.length(); i++)
				{
					receiverList.add(new ReceiverAddressDetail(array.getJSONObject(i)));
				}
			}
		}
	}
}
