/*
 * Parses a favorites response from JSON into the user's favorite list (FavoriteUser) and the
 * response status.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏信息响应
 */
public final class FavoriteInfo implements Serializable
{

	private static final long serialVersionUID = 1414503536928340162L;
	
	/** 该用户的收藏列表描述 */
	public FavoriteUser userFav = null;
	
	/** 响应状态信息 */
	public ResponseStatus statusInfo = null;	
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public FavoriteInfo(JSONObject val) throws JSONException
	{
		// A null object or an absent key leaves the matching field null.
		if (val != null)
		{
			userFav = (val.has("UserFav") ? new FavoriteUser(val.getJSONObject("UserFav")) : null);
			statusInfo = (val.has("StatusInfo") ? new ResponseStatus(val.getJSONObject("StatusInfo")) : null);
		}
	}
	
}
