/*
 * Represents one link entry of a detail page. It is parsed from JSON with upper-case keys into
 * type, text, URL, image URL, navigation id, two colors and two display flags.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情页面链接项
 */
public final class LinkItem implements Serializable {
    
    /**
	 * serial version UID
	 */
	private static final long serialVersionUID = -9007244809356110412L;

	/**
     * 链接项类型
     */
	public int type = 0;
	
	/**
	 * 标题
	 */
	public String text = "";
	
	/**
	 * 链接地址
	 */
	public String url = "";
	
	/**
	 * 图片地址
	 */
	public String imgUrl = "";
	
	/**
	 * 导航编号
	 */
	public int navId = 0;
	
	/**
	 * 前景色
	 */
	public String foreColor = "";
	
	/**
	 * 背景色
	 */
	public String bgColor = "";
	
	/**
	 * Strong模式 (强调显示加粗)
	 */
	public boolean strong = false;	
	
	/**
	 * DIV模式（换行）
	 */
	public boolean isDiv = false;
	
	/**
	 * 初始化链接项
	 * @param json JSON对象
	 * @throws JSONException JSON例外
	 */
	public LinkItem(final JSONObject json) throws JSONException {
		// 初始化基本信息
		type = json.has("TYPE") ? json.getInt("TYPE") : 0;
		// There is no null check, so the object must be non-null. A missing key leaves its
		// default: "" for strings, 0 for numbers and false for the flags.
		text = json.has("TXT") ? json.getString("TXT") : "";
		url = json.has("URL") ? json.getString("URL") : "";
		imgUrl = json.has("IMGURL") ? json.getString("IMGURL") : "";
		navId = json.has("NAVID") ? json.getInt("NAVID") : 0;
		// Colors are kept as the raw strings sent, not parsed into color ints as in ModuleStyle.
		foreColor = json.has("FORECOLOR") ? json.getString("FORECOLOR") : "";
		bgColor = json.has("BGCOLOR") ? json.getString("BGCOLOR") : "";
		strong = json.has("STRONG") ? json.getBoolean("STRONG") : false;
		isDiv = json.has("ISDIV") ? json.getBoolean("ISDIV") : false;
	}
}
