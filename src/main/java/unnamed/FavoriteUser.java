/*
 * A Serializable user record built from a JSON object. The constructor copies UID into uid and
 * HeadUrl into headUrl.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserInfo
 *
 */

public final class FavoriteUser implements Serializable {
	private static final long serialVersionUID = -4347411899424965280L;
	
	/**
	 * UID
	 */
	public long uid;
	
	/**
	 * 头像Url
	 */
	public String headUrl;
	
	/**
	 * A null json leaves uid 0 and headUrl null. Missing keys give 0 and an empty string.
	 */
	public FavoriteUser(JSONObject json) throws JSONException {
		if (json != null) {
			// A UID value that is not a number makes getLong throw a JSONException to the caller.
			uid = json.has("UID") ? json.getLong("UID") : 0;
			if (json.has("Nick")) {
				json.getString("Nick");
			}
			headUrl = json.has("HeadUrl") ? json.getString("HeadUrl") : "";
		}
	}
}
