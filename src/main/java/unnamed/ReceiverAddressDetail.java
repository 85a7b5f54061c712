/*
 * Holds one delivery address: an ID and province, city and district codes as ints, a default flag,
 * and name, address, postal code and phone parts as strings. It is built either from JSON or with
 * the no-argument constructor, which gives every field the same fallback the JSON path uses for an
 * absent key.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收件地址明细
 */
public final class ReceiverAddressDetail implements Serializable
{
	private static final long serialVersionUID = 3666745440628668535L;

	/**
	 * 收件地址ID
	 */
	public int receiverId = 0;

	/**
	 * 是否默认地址
	 */
	public boolean isDefault = false;

	/**
	 * 收件联系人
	 */
	public String receiverName = null;

	/**
	 * 省份
	 */
	public int province = 0;

	/**
	 * 城市
	 */
	public int city = 0;

	/**
	 * 地区
	 */
	public int district = 0;

	/**
	 * 地址
	 */
	public String addr = null;

	/**
	 * 收件地址（详细）
	 */
	public String fullAddr = null;

	/**
	 * 手机
	 */
	public String mobile = null;

	/**
	 * 邮政编码
	 */
	public String zipCode = null;

	/**
	 * 固定电话区号
	 */
	public String telZone = null;

	/**
	 * 固定电话
	 */
	public String tel = null;

	/**
	 * 固定电话分机
	 */
	public String telExt = null;

	/**
	 * 联系电话（手机）
	 */
	public String mobilePhone = null;

	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public ReceiverAddressDetail(JSONObject val) throws JSONException
	{
		// A null object skips every assignment, so the string fields stay null here, unlike the
		// no-argument constructor, which makes them empty.
		if (val != null)
		{
			// Each absent key falls back to 0, false or an empty string, so receiverId 0 cannot
			// tell a missing key from a sent 0.
			receiverId = (val.has("ReceiverID") ? val.getInt("ReceiverID") : 0);
			isDefault = (val.has("IsDefault") ? val.getBoolean("IsDefault") : false);
			receiverName = (val.has("ReceiverName") ? val.getString("ReceiverName") : "");
			province = (val.has("Province") ? val.getInt("Province") : 0);
			city = (val.has("City") ? val.getInt("City") : 0);
			district = (val.has("District") ? val.getInt("District") : 0);
			addr = (val.has("Addr") ? val.getString("Addr") : "");
			fullAddr = (val.has("FullAddr") ? val.getString("FullAddr") : "");
			mobile = (val.has("Mobile") ? val.getString("Mobile") : "");
			zipCode = (val.has("ZipCode") ? val.getString("ZipCode") : "");

			// TelInt is read but its value is dropped; only the fields assigned around it are
			// kept.
			if (val.has("TelInt"))
				val.getString("TelInt");

			telZone = (val.has("TelZone") ? val.getString("TelZone") : "");
			tel = (val.has("Tel") ? val.getString("Tel") : "");
			telExt = (val.has("TelExt") ? val.getString("TelExt") : "");
			mobilePhone = (val.has("MobilePhone") ? val.getString("MobilePhone") : "");
		}
	}

	/**
	 * Gives an address with no data: numbers 0, isDefault false, and every string empty rather
	 * than null.
	 */
	public ReceiverAddressDetail()
	{
		receiverId = 0;
		isDefault = false;
		receiverName = "";
		province = 0;
		city = 0;
		district = 0;
		addr = "";
		fullAddr = "";
		mobile = "";
		zipCode = "";
		telZone = "";
		tel = "";
		telExt = "";
		mobilePhone = "";
	}
}
