/*
 * Builds the top-level module page. It reads the color scheme, background color and image, raw
 * HTML and status, then creates one Module per ModuleItems entry, and each Module builds its own
 * style and tiles.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块页面
 */
public final class ModulePage implements Serializable {

    /**
	 * serial version UID
	 */
	private static final long serialVersionUID = 6559607091849027193L;
	
	/**
     * 背景色
     */
    public int bgColor = Color.TRANSPARENT;
    
    /**
     * 背景图片
     */
    public String bgImg;
	
	/**
     * 模块列表
     */
    public ArrayList modules = new ArrayList();
    
    /**
     * 配色
     */
    public ThemeColors colorSchema = null;
    
    /**
     * 原始HTML代码
     */
    public String orgHtml;
    
    /**
     * 状态信息
     */
    public ResponseStatus status;
    
    
    /**
     * 初始化模块页
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public ModulePage(final JSONObject json) throws JSONException {
        // With a null object, status and colorSchema stay null. Otherwise both are always
        // constructed, possibly from null JSON.
        if (json != null) {
            colorSchema = new ThemeColors(json.has("ColorSchema") ? json.getJSONObject("ColorSchema") : null);
            // BGColor is sent as hex without '#'. For example, "FF0000" becomes "#FF0000" and
            // parses to opaque red. An unparseable value throws IllegalArgumentException, which is
            // not a JSONException.
            bgColor = json.has("BGColor") ? Color.parseColor("#" + json.getString("BGColor")) : Color.TRANSPARENT;
            bgImg = json.has("BGIMG") ? json.getString("BGIMG") : "";
            orgHtml = json.has("OrgHtml") ? json.getString("OrgHtml") : "";
            status = new ResponseStatus(json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
            if (json.has("ModuleItems")) {
                final JSONArray jArray = json.getJSONArray("ModuleItems");
                for (int i = 0, count = jArray.length(); i < count; i++) {
                    modules.add(new Module(jArray.getJSONObject(i)));
                }
            }
        }
    }
}
