package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车里某种商品的实例描述
 */
public final class CartInfo2 implements Serializable
{
	
	private static final long serialVersionUID = 8941510340408796093L;
	
	/** 购物车商品实例响应结果 */
	public ResponseStatus statusInfo = null;
	
	/** 购物车商品实例标题 */
	public String title;
	
	/** 该商品的卖家信息 */
	public ArrayList sellerList;
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JsonException
	 */
	public CartInfo2(JsonObject val) throws JsonException
	{
		// sellerList is created before the null check, so it is never null, even when val is null
		// or has no CartItemSellerList.
		sellerList = new ArrayList();
		if (val != null)
		{
			statusInfo = (val.has("StatusInfo") ? new ResponseStatus(val.getJsonObject("StatusInfo")) : null);
			// An absent title becomes an empty string. A null val leaves it null.
			title = (val.has("Title") ? val.getString("Title") : "");
			if (val.has("CartItemSellerList"))
			{
				JsonArray array = val.getJsonArray("CartItemSellerList");
				int ccc = array.values.size();
				for (int ixx = 0; ixx < ccc; ixx++)
				{
					sellerList.add(new CartSimpleSeller(array.getJsonObject(ixx)));
				}
			}
		}		
	}
}
