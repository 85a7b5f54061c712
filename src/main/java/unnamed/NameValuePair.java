/*
 * Holds one Name/Value string pair read from a JSON object.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 键值对
 */
public final class NameValuePair implements Serializable
{
	private static final long serialVersionUID = -4175180902010668659L;
	
	/** 名称 */
	public String name = null;
	
	/** 值 */
	public String value = null;
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public NameValuePair(JSONObject val) throws JSONException
	{
		// An absent key gives an empty string, while a null object leaves both fields null.
		if (val != null)
		{
			name = (val.has("Name") ? val.getString("Name") : "");
			value = (val.has("Value") ? val.getString("Value") : "");
		}
	}
}
