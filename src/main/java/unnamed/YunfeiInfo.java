/*
 * Parses shipping fee details from JSON: a status code, condition and delivery text, a COST price
 * and, under Sets, a breakdown of DeliverCostInfo entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运费信息
 */
public final class YunfeiInfo implements Serializable
{
	
	private static final long serialVersionUID = 5903828040995107456L;
	
	/** 运费状态 */
	public int status;
	
	/** 运费条件描述 */
	public String condition;
	
	/** 运费到达时间的描述 */
	public String deliver;
	
	/** 运费的价格和单位 */
	public Price cost;
	
	/** 运费计算明细 */
	private ArrayList sets;
	
	/**
	 * 构造函数
	 * @param json
	 * @throws JSONException
	 */
	public YunfeiInfo(JSONObject json) throws JSONException
	{
		// A null object leaves status 0 and every reference null; absent keys give 0, empty
		// strings or a null cost instead.
		if (json != null)
		{
			status = (json.has("Status") ? json.getInt("Status") : 0);
			condition = (json.has("Condition") ? json.getString("Condition") : "");
			deliver = (json.has("Deliver") ? json.getString("Deliver") : "");
			cost = (json.has("COST") ? new Price(json.getJSONObject("COST")) : null);
			// sets stays null unless Sets is present. Each entry must be an object, or
			// getJSONObject throws and the whole fee parse fails.
			if (json.has("Sets"))
			{
				sets = new ArrayList();
				JSONArray array = json.getJSONArray("Sets");
				for (int i = 0; i < array.length(); i++)
					sets.add(new DeliverCostInfo(array.getJSONObject(i)));
			}
		}
	}
}
