/*
 * Holds the settings of one action item. It can be built three ways: with defaults, from a JSON
 * object whose keys are all optional, or from the newline-separated text that serialize writes.
 * serialize and the string constructor use the same 18-line order, so an item written out can be
 * read back, except for selected and buttonType, which neither form carries. copy and clone return
 * a field-by-field copy; every field is a primitive or an immutable String.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionItem implements Serializable, Cloneable {
	public String actionName;
	public int actionType;
	public boolean defaultAction;
	public String description;
	public int zid;
	/**
	 * Set false by every constructor and left out of both the JSON and text forms, so a round trip
	 * through serialize always resets it.
	 */
	public boolean selected;
	public String sourceId;
	public String actionParam;
	public int actionId;
	public String apiUrl;
	public String img;
	public boolean uiBack;
	public int category;
	public int uiControl;
	public int cacheTime;
	private String confirmTitle;
	public boolean uiWindows;
	public int dynaId;
	private int unreadCount;
	/** How the title bar shows the item: 102 is its refresh button. */
	public int buttonType;
	private static final long serialVersionUID = -2263946240402513658L;

	/**
	 * Delegates to copy, so a cloned item and its source share no mutable state.
	 */
	@Override
	public final Object clone() {
		return this.copy();
	}

	/**
	 * Defaults: numbers 0, strings empty and booleans false, except uiBack, which starts true.
	 */
	public ActionItem() {
		this.selected = false;
		this.actionId = 0;
		this.actionType = 0;
		this.actionName = "";
		this.zid = 0;
		this.sourceId = "";
		this.description = "";
		this.actionParam = "";
		this.img = "";
		this.category = 0;
		this.defaultAction = false;
		this.uiControl = 0;
		this.cacheTime = 0;
		this.confirmTitle = "";
		this.uiWindows = false;
		this.uiBack = true;
		this.apiUrl = "";
		this.dynaId = 0;
		this.unreadCount = 0;
	}

	/**
	 * Sets the same defaults first, then lets each JSON key that is present override one field.
	 * Key names are case-sensitive (for example "UnReadCount" and "APIURL"). A present value that
	 * org.json cannot read as the requested type throws JSONException.
	 */
	public ActionItem(JSONObject json) throws JSONException {
		this.selected = false;
		this.actionId = 0;
		this.actionType = 0;
		this.actionName = "";
		this.zid = 0;
		this.sourceId = "";
		this.description = "";
		this.actionParam = "";
		this.img = "";
		this.category = 0;
		this.defaultAction = false;
		this.uiControl = 0;
		this.cacheTime = 0;
		this.confirmTitle = "";
		this.uiWindows = false;
		this.uiBack = true;
		this.apiUrl = "";
		this.dynaId = 0;
		this.unreadCount = 0;
		if (json.has("ActionID"))
			this.actionId = json.getInt("ActionID");
		else
			this.actionId = 0;

		if (json.has("ActionType"))
			this.actionType = json.getInt("ActionType");
		else
			this.actionType = 0;

		if (json.has("ActionName"))
			this.actionName = json.getString("ActionName");
		else
			this.actionName = "";

		if (json.has("ZID"))
			this.zid = json.getInt("ZID");
		else
			this.zid = 0;

		if (json.has("SourceID"))
			this.sourceId = json.getString("SourceID");
		else
			this.sourceId = "";

		if (json.has("Description"))
			this.description = json.getString("Description");
		else
			this.description = "";

		if (json.has("ActionParam"))
			this.actionParam = json.getString("ActionParam");
		else
			this.actionParam = "";

		if (json.has("DefaultAction"))
			this.defaultAction = json.getBoolean("DefaultAction");
		else
			this.defaultAction = false;

		if (json.has("IMG"))
			this.img = json.getString("IMG");
		else
			this.img = "";

		if (json.has("UIControl"))
			this.uiControl = json.getInt("UIControl");
		else
			this.uiControl = 0;

		if (json.has("CacheTime"))
			this.cacheTime = json.getInt("CacheTime");
		else
			this.cacheTime = 0;

		if (json.has("ConfirmTitle"))
			this.confirmTitle = json.getString("ConfirmTitle");
		else
			this.confirmTitle = "";

		if (json.has("UIWindows"))
			this.uiWindows = json.getBoolean("UIWindows");
		else
			this.uiWindows = false;

		// A missing UIBack keeps the true default, unlike the other booleans.
		if (json.has("UIBack"))
			this.uiBack = json.getBoolean("UIBack");
		else
			this.uiBack = true;

		if (json.has("APIURL"))
			this.apiUrl = json.getString("APIURL");
		else
			this.apiUrl = "";

		if (json.has("DynaID"))
			this.dynaId = json.getInt("DynaID");
		else
			this.dynaId = 0;

		if (json.has("UnReadCount"))
			this.unreadCount = json.getInt("UnReadCount");
		else
			this.unreadCount = 0;

		if (json.has("Category"))
			this.category = json.getInt("Category");
		else
			this.category = 0;
	}

	public ActionItem(String content) {
		this.selected = false;
		this.actionId = 0;
		this.actionType = 0;
		this.actionName = "";
		this.zid = 0;
		this.sourceId = "";
		this.description = "";
		this.actionParam = "";
		this.img = "";
		this.category = 0;
		this.defaultAction = false;
		this.uiControl = 0;
		this.cacheTime = 0;
		this.confirmTitle = "";
		this.uiWindows = false;
		this.uiBack = true;
		this.apiUrl = "";
		this.dynaId = 0;
		this.unreadCount = 0;
		// Each field takes exactly one line, so a string field that contains a line break would
		// shift every later field.
		String[] lines = content.split("\n");
		if (lines.length >= 10) {
			this.zid = Integer.parseInt(lines[0]);
			this.actionId = Integer.parseInt(lines[1]);
			this.actionType = Integer.parseInt(lines[2]);
			this.actionName = lines[3];
			this.sourceId = lines[4];
			this.defaultAction = Boolean.parseBoolean(lines[5]);
			this.description = lines[6];
			this.actionParam = lines[7];
			this.img = lines[8];
			this.uiControl = Integer.parseInt(lines[9]);
			// The six fields are read only as a block; a partial block is ignored.
			if (lines.length >= 16) {
				this.cacheTime = Integer.parseInt(lines[10]);
				this.confirmTitle = lines[11];
				this.uiWindows = Boolean.parseBoolean(lines[12]);
				this.uiBack = Boolean.parseBoolean(lines[13]);
				this.apiUrl = lines[14];
				this.dynaId = Integer.parseInt(lines[15]);
			}
			if (lines.length >= 17) {
				this.unreadCount = Integer.parseInt(lines[16]);
			}
			if (lines.length >= 18) {
				this.category = Integer.parseInt(lines[17]);
			}
		}
	}

	/**
	 * Object.clone copies each field. The class is Cloneable, so the catch branch should not run;
	 * if it did, the method would return null.
	 */
	public final ActionItem copy() {
		ActionItem clone = null;
		try {
			clone = (ActionItem) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return clone;
	}

	/**
	 * Writes 18 lines with no trailing newline. For example, zid 5 and actionId 7 start the text
	 * as "5\n7\n…". The last line is category.
	 */
	public final String serialize() {
		return this.zid + "\n" + this.actionId + "\n" + this.actionType + "\n" + this.actionName + "\n" + this.sourceId
				+ "\n" + this.defaultAction + "\n" + this.description + "\n" + this.actionParam + "\n" + this.img + "\n"
				+ this.uiControl + "\n" + this.cacheTime + "\n" + this.confirmTitle + "\n" + this.uiWindows + "\n"
				+ this.uiBack + "\n" + this.apiUrl + "\n" + this.dynaId + "\n" + this.unreadCount + "\n"
				+ this.category;
	}
}
