/*
 * Describes one form input read from JSON. Each optional key replaces a default, and SItems
 * becomes a list of KeyValue entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InputField implements Serializable {
	public String type;
	public String attachCatalogId;
	public int textMaxLength;
	public String textRegexHint;
	public boolean textAllowEmpty;
	public String description;
	public String defaultValue;
	public String hint;
	/**
	 * Holds KeyValue objects built from SItems. The list is empty rather than null when the key is
	 * absent.
	 */
	public ArrayList selectItems;
	public int inputType;
	public String id;
	public String catalogId;
	public String textRegex;
	private static final long serialVersionUID = -2410463729063083607L;

	/**
	 * Keys are case-sensitive and spelled as the server sends them, for example "TYPE",
	 * "CataLogID" and "TextReg".
	 */
	public InputField(JSONObject json) throws JSONException {
		this.id = "";
		this.description = "";
		this.hint = "";
		this.type = "";
		this.defaultValue = "";
		this.catalogId = "";
		this.attachCatalogId = "";
		// This false is replaced in every case below: a missing TextAllowEmpty key gives true, so
		// empty text is allowed unless the JSON says otherwise.
		this.textAllowEmpty = false;
		this.textMaxLength = 0;
		this.textRegex = "";
		this.textRegexHint = "";
		this.inputType = 0;
		this.selectItems = new ArrayList();
		if (json.has("ID"))
			this.id = json.getString("ID");
		else
			this.id = "";

		if (json.has("Description"))
			this.description = json.getString("Description");
		else
			this.description = "";

		if (json.has("Hint"))
			this.hint = json.getString("Hint");
		else
			this.hint = "";

		if (json.has("TYPE"))
			this.type = json.getString("TYPE");
		else
			this.type = "";

		if (json.has("DefaultValue"))
			this.defaultValue = json.getString("DefaultValue");
		else
			this.defaultValue = "";

		if (json.has("CataLogID"))
			this.catalogId = json.getString("CataLogID");
		else
			this.catalogId = "";

		if (json.has("AttachCataID"))
			this.attachCatalogId = json.getString("AttachCataID");
		else
			this.attachCatalogId = "";

		if (json.has("TextAllowEmpty"))
			this.textAllowEmpty = json.getBoolean("TextAllowEmpty");
		else
			this.textAllowEmpty = true;

		// A missing TextMaxLength gives 0; any meaning of 0 is left to the code that reads the
		// field.
		if (json.has("TextMaxLength"))
			this.textMaxLength = json.getInt("TextMaxLength");
		else
			this.textMaxLength = 0;

		if (json.has("TextReg"))
			this.textRegex = json.getString("TextReg");
		else
			this.textRegex = "";

		if (json.has("TextRegHint"))
			this.textRegexHint = json.getString("TextRegHint");
		else
			this.textRegexHint = "";

		if (json.has("InputType"))
			this.inputType = json.getInt("InputType");
		else
			this.inputType = 0;

		// Each SItems element must be a JSON object, or getJSONObject throws JSONException.
		if (json.has("SItems")) {
			JSONArray array = json.getJSONArray("SItems");
			int arraySize = array.length();
			for (int i = 0; i < arraySize; i++) {
				this.selectItems.add(new KeyValue(array.getJSONObject(i)));
			}
		}
	}
}
