package unnamed;

import java.io.Serializable;

public final class ButtonPanel implements Serializable {
	private static final long serialVersionUID = -5983041444466761653L;
	/**
	 * A null object keeps an empty ActionItem; otherwise an absent ActionItem key leaves null.
	 * buttonDetails stays null unless present.
	 */
	public ButtonPanel(JsonObject jobj) throws JsonException {
		actionItem = new ActionItem();
		if(jobj != null) {
			buttonDetails = jobj.has("ButtonDetails") ? new ButtonInfo(jobj.getJsonObject("ButtonDetails")) : null;
			actionItem = jobj.has("ActionItem") ? new ActionItem(jobj.getJsonObject("ActionItem")) : null;
		}
	}
	public ButtonInfo buttonDetails;
	public ActionItem actionItem;
}
