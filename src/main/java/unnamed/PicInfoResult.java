/*
 * Collects uploaded picture info entries from the PicInfoList array of a JSON response.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PicInfoResult implements Serializable {
	private static final long serialVersionUID = -6835691504152393278L;

	public PicInfoResult(JSONObject jobj) throws JSONException  {
		picInfos = new ArrayList();
		if(jobj != null) {
			if(jobj.has("StatusInfo")) {
				// The status result is not checked here, but building ResponseStatus still throws
				// JSONException if StatusInfo lacks a required key; PicInfoList is read either
				// way.
				new ResponseStatus(jobj.getJSONObject("StatusInfo"));
			}
			if(jobj.has("PicInfoList")) {
				JSONArray objs = jobj.getJSONArray("PicInfoList");
				for(int i = 0; i < objs.length(); ++i) {
					picInfos.add(new UploadedPicInfo(objs.getJSONObject(i)));
				}
			}
		} 
	}
	public ArrayList picInfos;
}
