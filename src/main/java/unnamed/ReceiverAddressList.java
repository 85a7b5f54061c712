package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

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
	 * @throws JsonException
	 */
	public ReceiverAddressList(JsonObject val) throws JsonException
	{
		if (val != null)
		{
			statusInfo = (val.has("StatusInfo") ? new ResponseStatus(val.getJsonObject("StatusInfo")) : null);
			hasAddrList = (val.has("HasAddrList") ? val.getBoolean("HasAddrList") : false);

			// The list is read only when HasAddrList is true. Otherwise receiverList stays empty,
			// never null.
			if (hasAddrList)
			{
				// When HasAddrList is true, ReceiverList is expected in the same response. Items
				// keep server order.
				JsonArray array = val.getJsonArray("ReceiverList");
				for (int ixx = 0; ixx < array.values.size(); ixx++)
				{
					ReceiverAddressDetail item = new ReceiverAddressDetail(array.getJsonObject(ixx));
					receiverList.add(item);
				}
			}
		}
	}
}
