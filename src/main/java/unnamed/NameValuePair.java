package unnamed;

import java.io.Serializable;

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
	 * @throws JsonException
	 */
	public NameValuePair(JsonObject val) throws JsonException
	{
		// A null val leaves both null. Otherwise absent keys give empty strings.
		if (val != null)
		{
			name = (val.has("Name") ? val.getString("Name") : "");
			value = (val.has("Value") ? val.getString("Value") : "");
		}
	}
}
