package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaobaoGoods implements Serializable {
	private static final long serialVersionUID = -2655238601227471673L;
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
	/**
	 * Starts from the no-arg defaults and replaces only the keys that are present. Absent numbers
	 * stay 0 and absent strings stay empty.
	 */
	public TaobaoGoods(JSONObject jobj) throws JSONException {
		name = "";
		picture = "";
		originalPrice = "";
		promotionType = 0;
		promotionPrice = "";
		dealNumber = 0;
		status = "";
		source = "";
		if(jobj != null) {
			name = jobj.has("Name") ? jobj.getString("Name") : "";
			picture = jobj.has("Picture") ? jobj.getString("Picture") : "";
			originalPrice = jobj.has("OriginalPrice") ? jobj.getString("OriginalPrice") : "";
			// PromotionType and DealNumber are read as int, while every price stays a string as
			// sent.
			promotionType = jobj.has("PromotionType") ? jobj.getInt("PromotionType") : 0;
			promotionPrice = jobj.has("PromotionPrice") ? jobj.getString("PromotionPrice") : "";
			dealNumber = jobj.has("DealNumber") ? jobj.getInt("DealNumber") : 0;
			status = jobj.has("Status") ? jobj.getString("Status") : "";
			source = jobj.has("Source") ? jobj.getString("Source") : "";
			if(jobj.has("Freight")) {
				String freight = jobj.getString("Freight");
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
