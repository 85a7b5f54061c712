/*
 * Parses a cart fee calculation response from JSON into status, shipping fee and discount parts,
 * each built from its own nested object.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车费用计算结果
 */
public final class CartFeeInfo implements Serializable
{
	
	private static final long serialVersionUID = -8140568723008497371L;
	
	/** 响应状态信息 */
	public ResponseStatus statusInfo = null;
	
	/** 运费信息 */
	public YunfeiInfo yunfei = null;
	
	/** 优惠信息 */
	public DiscountInfo discountInfo = null;
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public CartFeeInfo(JSONObject val) throws JSONException
	{
		// A null object or an absent key leaves the matching field null; a present key whose value
		// is not an object makes getJSONObject throw JSONException.
		if (val != null)
		{
			statusInfo = (val.has("StatusInfo") ? new ResponseStatus(val.getJSONObject("StatusInfo")) : null);
			yunfei = (val.has("Yunfei") ? new YunfeiInfo(val.getJSONObject("Yunfei")) : null);
			discountInfo = (val.has("DiscountInfo") ? new DiscountInfo(val.getJSONObject("DiscountInfo")) : null);
		}
	}
}
