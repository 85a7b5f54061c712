/*
 * Holds one picture's URL and pixel size, parsed from a JSON object with the keys PicUrl, H and W.
 * An absent PicUrl gives an empty string, not the null the field starts with.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片信息
 */
public final class PictureInfo implements Serializable
{

	private static final long serialVersionUID = 7988506256400071472L;
	
	/** 图片高度 */
	public int height = 0;
	
	/** 图片宽度 */
	public int width = 0;
	
	/** 图片链接URL */
	public String picUrl = null;
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public PictureInfo(JSONObject val) throws JSONException
	{		
		// val must not be null, because has() is called on it directly. An absent H or W gives 0.
		picUrl = (val.has("PicUrl")?val.getString("PicUrl"):"");
		height = (val.has("H")?val.getInt("H"):0);
		width = (val.has("W")?val.getInt("W"):0);
	}
}
