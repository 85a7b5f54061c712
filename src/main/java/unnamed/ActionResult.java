package unnamed;

public final class ActionResult {
	public ActionItem actionItem = new ActionItem();                            
	private ResponseStatus statusInfo;
	public ActionResult(JsonObject jobj) throws  JsonException {
		// A missing StatusInfo counts as success, so ActionItem is still read.
		statusInfo = new ResponseStatus(jobj.has("StatusInfo") ? jobj.getJsonObject("StatusInfo") : null);
		if(statusInfo.success) {
			actionItem = new ActionItem(jobj.has("ActionItem") ? jobj.getString("ActionItem") : "");
		}
	}
}
