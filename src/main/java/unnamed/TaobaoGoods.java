/*
 * Holds one goods listing parsed from JSON: name, picture, original and promotion prices as
 * strings, a promotion type and deal count as ints, and status and source strings.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaobaoGoods implements Serializable {
	private static final long serialVersionUID = -2655238601227471673L;
	/**
	 * Gives the same defaults the JSON constructor starts from, so neither constructor leaves a
	 * field null.
	 */
	public TaobaoGoods() {
		name = "";
		picture = "";
		originalPrice = "";
		promotionType = 0;
		promotionPrice = "";
		dealNumber = 0;
		status = "";
		source = "";
	}
	public TaobaoGoods(JSONObject json) throws JSONException {
		name = "";
		picture = "";
		originalPrice = "";
		promotionType = 0;
		promotionPrice = "";
		dealNumber = 0;
		status = "";
		source = "";
		// A null json keeps the defaults; a present PromotionType or DealNumber that is not
		// numeric makes getInt throw JSONException.
		if(json != null) {
			name = json.has("Name") ? json.getString("Name") : "";
			picture = json.has("Picture") ? json.getString("Picture") : "";
			// Prices stay strings, so no number parsing or rounding happens here.
			originalPrice = json.has("OriginalPrice") ? json.getString("OriginalPrice") : "";
			promotionType = json.has("PromotionType") ? json.getInt("PromotionType") : 0;
			promotionPrice = json.has("PromotionPrice") ? json.getString("PromotionPrice") : "";
			dealNumber = json.has("DealNumber") ? json.getInt("DealNumber") : 0;
			status = json.has("Status") ? json.getString("Status") : "";
			source = json.has("Source") ? json.getString("Source") : "";
			if(json.has("Freight")) {
				json.getString("Freight");
			}
		}
	}

	public String name;
	public String picture;
	public String originalPrice;
	public int promotionType;
	public String promotionPrice;
	public int dealNumber;
	public String status;
	public String source;
}
