/*
 * Represents a store location parsed from JSON: title, picture, coordinates, address, route and
 * phone, all kept as strings.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺位置
 */
public final class StoreLocation implements Serializable {
    
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = -266223121423903316L;

	/**
	 * 标题
	 */
	public String title = "";
	
	/**
	 * 图片
	 */
	public String picture = "";
	
	/**
	 * 经度
	 */
	public String longitude = "";
	
	/**
	 * 纬度
	 */
	public String latitude = "";
	
	/**
	 * 地址
	 */
	public String address = "";
	
	/**
	 * 路线
	 */
	public String vehicle = "";

	/**
	 * 电话
	 */
	public String telephone = "";
	
	/**
	 * 初始化空店铺位置
	 */
	public StoreLocation() {
	}
	
	/**
	 * 初始化店铺位置
	 * @param json JSON对象
	 * @throws JSONException JSON例外
	 */
	public StoreLocation(final JSONObject json) throws JSONException {
		// A null object keeps every field at "", the same value a missing key gives.
		if (json != null) {
			// 初始化基本信息
			title = json.has("Title") ? json.getString("Title") : "";
			picture = json.has("Picture") ? json.getString("Picture") : "";
			if (json.has("Icon")) {
				json.getString("Icon");
			}
			// Longitude and latitude are stored as raw strings; they are not parsed or
			// range-checked here.
			longitude = json.has("Longitude") ? json.getString("Longitude") : "";
			latitude = json.has("Latitude") ? json.getString("Latitude") : "";
			if (json.has("ForeignLatitude")) {
				json.getString("ForeignLatitude");
			}
			if (json.has("ForeignLongitude")) {
				json.getString("ForeignLongitude");
			}
			// Address, route and telephone are read after the coordinate keys, so an exception on
			// any earlier key leaves them at "".
			address = json.has("Address") ? json.getString("Address") : "";
			vehicle = json.has("Vehicle") ? json.getString("Vehicle") : "";
			telephone = json.has("Telephone") ? json.getString("Telephone") : "";
		}
	}
}
