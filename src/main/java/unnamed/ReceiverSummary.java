/*
 * Holds a short form of an address, read from JSON: the ID, contact name, full address, mobile
 * phone and default flag.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收件地址摘要信息
 */
public final class ReceiverSummary implements Serializable
{
	
	private static final long serialVersionUID = -7926127108312916622L;
	
	/** 收件地址ID */
	public int receiverId;
	
	/* 收件联系人 */
	public String receiverName;
	
	/** 收件地址（详细） */
	public String fullAddr;
	
	/** 联系电话（手机） */
	public String mobilePhone;
	
	/** 是否默认地址 */
	public boolean isDefault;
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public ReceiverSummary(JSONObject val) throws JSONException
	{
		// With a null object nothing is assigned, so the fields keep Java defaults: 0, false and
		// null strings. With an object, absent keys give 0, false or empty strings instead.
		if (val != null)
		{
			receiverId = (val.has("ReceiverID") ? val.getInt("ReceiverID") : 0);
			receiverName = (val.has("ReceiverName") ? val.getString("ReceiverName") : "");
			fullAddr = (val.has("FullAddr") ? val.getString("FullAddr") : "");
			mobilePhone = (val.has("MobilePhone") ? val.getString("MobilePhone") : "");
			isDefault = (val.has("IsDefault") ? val.getBoolean("IsDefault") : false);
		}
	}
}
