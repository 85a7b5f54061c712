package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PicInfoResult implements Serializable {
	private static final long serialVersionUID = -6835691504152393278L;

	public PicInfoResult(JsonObject jobj) throws JsonException  {
		picInfos = new ArrayList();
		if(jobj != null) {
			if(jobj.has("StatusInfo")) {
				new ResponseStatus(jobj.getJsonObject("StatusInfo"));
			}
			// The list is filled whatever the status says. A null object or an absent key gives an
			// empty list.
			if(jobj.has("PicInfoList")) {
				JsonArray objs = jobj.getJsonArray("PicInfoList");
				for(int i = 0; i < objs.values.size(); ++i) {
					picInfos.add(new PicInfo(objs.getJsonObject(i)));
				}
			}
		} 
	}
	public ArrayList picInfos;
}
