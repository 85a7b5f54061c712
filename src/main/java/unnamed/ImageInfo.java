/*
 * Reads an image's Pic string from JSON, defaulting to "" when absent.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageInfo implements Serializable {
	private static final long serialVersionUID = -5595065697620767194L;
	/**
	 * jobj must not be null, since has is called on it directly.
	 */
	public ImageInfo(JSONObject jobj) throws JSONException {
		pic = jobj.has("Pic") ? jobj.getString("Pic") : "";
		if(jobj.has("Original_Pic")) {
			String originalPic = jobj.getString("Original_Pic");
		}
	}
	public String pic;
}
