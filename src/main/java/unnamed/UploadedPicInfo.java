/*
 * Holds the PicID of an uploaded picture, parsed from its JSON reply.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class UploadedPicInfo implements Serializable {
	private static final long serialVersionUID = 5392233822925756271L;
	/**
	 * Every key is read unguarded. A null object leaves picId at 0.
	 */
	public UploadedPicInfo(JSONObject jobj) throws JSONException  {
		if(jobj != null) {
			// H, W and PicUrl must still be present, since these getters throw JSONException when
			// a key is missing.
			jobj.getInt("H");
			jobj.getInt("W");
			jobj.getString("PicUrl");
			picId = jobj.getInt("PicID");
		}
	}
	public int picId;
}
