/*
 * Represents one module of a ModulePage: its id, a ModuleStyle, and the GridItem tiles listed
 * under MItems.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块
 */
public final class Module implements Serializable {

	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 3056726493455503183L;
	
	/**
     * 模块编号
     */
    public int moduleId = 0;

    /**
     * 模块样式
     */
    public ModuleStyle style = null;
    
    /**
     * 宫格列表
     */
    public ArrayList tiles = new ArrayList();

    
    /**
     * 初始化模块
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public Module(final JSONObject json) throws JSONException {
        // A null object leaves moduleId 0, style null and tiles empty.
        if (json != null) {
        	if (json.has("ModuleItemID")) {
        		json.getInt("ModuleItemID");
        	}
            moduleId = json.has("ModuleID") ? json.getInt("ModuleID") : 0;
            // A ModuleStyle is always created here, given null when ModuleStyle is absent. That
            // leaves every style field at its default, such as a transparent bgColor.
            style = new ModuleStyle(json.has("ModuleStyle") ? json.getJSONObject("ModuleStyle") : null);
            if (json.has("MItems")) {
                final JSONArray jArray = json.getJSONArray("MItems");
                for (int i = 0, count = jArray.length(); i < count; i++) {
                    // Tiles are added in array order, each built as a GridItem.
                    tiles.add(new GridItem(jArray.getJSONObject(i)));
                }
            }
        }
    }
}
