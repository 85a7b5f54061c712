/*
 * Parses one entry of a shipping fee breakdown; the Deliver and COST values are read but stored
 * nowhere, so a built instance holds no data.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运送方式、计费信息
 */
public final class DeliverCostInfo implements Serializable
{
	private static final long serialVersionUID = -2727716876178530304L;

	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public DeliverCostInfo(JSONObject val) throws JSONException
	{
		if (val != null)
		{
			if (val.has("Deliver"))
				val.getString("Deliver");

			// A present COST that is not an object still makes getJSONObject throw JSONException.
			if (val.has("COST"))
				new Price(val.getJSONObject("COST"));
		}
	}
}
