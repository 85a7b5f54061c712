/*
 * Assembles a goods page from JSON: promotion info, a remark, the owning shop, a detail button
 * panel and a list of related SellItem entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoodsPage implements Serializable {
	private static final long serialVersionUID = -4076955828714132002L;
	public GoodsPage(JSONObject jobj) throws JSONException  {
		relateGoods = new ArrayList();
		goodsInfo = null;
		remarkList = null;
		ownerShop = null;
		goodsDetail = null;
		// With a non-null jobj the four sub-objects are always constructed, receiving null when
		// their key is absent, so they are null only when jobj itself is null.
		if(jobj != null) {
			goodsInfo = new PromotionInfo(jobj.has("GoodsInfo") ? jobj.getJSONObject("GoodsInfo") : null);
			remarkList = new Remark(jobj.has("RemarkList") ? jobj.getJSONObject("RemarkList") : null);
			ownerShop = new ShopInfo(jobj.has("OwnerShop") ? jobj.getJSONObject("OwnerShop") : null);
			goodsDetail = new ButtonPanel(jobj.has("GoodsDetail") ? jobj.getJSONObject("GoodsDetail") : null);
			if(jobj.has("RelateGoodList")) {
				JSONArray objs = jobj.getJSONArray("RelateGoodList");
				int count = objs.length();
				for(int i = 0; i < count; ++i) {
					// Each array element must be a JSON object or getJSONObject throws
					// JSONException.
					relateGoods.add(new SellItem(objs.getJSONObject(i)));
				}
			}
		}
	}
	public PromotionInfo goodsInfo;
	public Remark remarkList;
	public ShopInfo ownerShop;                            
	public ButtonPanel goodsDetail;
	public ArrayList relateGoods;
}
