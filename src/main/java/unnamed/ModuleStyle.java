/*
 * Holds the style settings for one module, parsed from JSON. They include layout integers (column
 * count, alignment, icon size, scale type), type codes for colors, borders, margins and padding, a
 * hide-text flag, six concrete colors converted to ints with Color.parseColor, and an action
 * string. A null object leaves every field at its default.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块样式
 */
public final class ModuleStyle implements Serializable {
    
    /**
	 * serial version UID
	 */
	private static final long serialVersionUID = -3019045768968297044L;

	/**
     * 列数
     */
    public int column = 0;

    /**
     * 排列对齐方式
     */
    public int align = 0;

    /**
     * 图标尺寸
     */
    public int iconSize = 0;

    /**
     * 缩放类型
     */
    public int scaleType = 0;

    /**
     * 背景色类型
     */
    public int bgColorType = 0;
    
    /**
     * 字体颜色类型
     */
    public int fontColorType = 0;
    
    /**
     * 选中字体色类型
     */
    public int selectedFontColorType = 0;
    
    /**
     * 底部边框颜色类型
     */
    public int borderBottomColorType = 0;
    
    /**
     * 边界类型
     */
    public int marginType = 0;
    
    /**
     * 填充类型
     */
    public int paddingType = 0;
    
    /**
     * 隐藏文字类型
     */
    public boolean hideText = false;
    
    /**
     * 背景色
     */
    public int bgColor = Color.TRANSPARENT;
    
    /**
     * 字体颜色
     */
    public int fontColor = 0;
    
    /**
     * 选中背景色
     */
    public int selectedBgColor = 0;
    
    /**
     * 选中字体颜色
     */
    public int selectedFontColor = 0;
    
    /**
     * 边框类型
     */
    public int borderType = 0;
    
    /**
     * 圆角类型
     */
    public int borderRadiusType = 0;
    
    /**
     * 边框颜色
     */
    public int borderColor = 0;
    
    /**
     * 选中边框颜色
     */
    public int selectedBorderColor = 0;
    
    /**
     * 边框颜色类型
     */
    public int borderColorType = 0;
    
    /**
     * 操作项
     */
    public String actionItem;

    /**
     * 初始化模块样式
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public ModuleStyle(final JSONObject json) throws JSONException {
        if (json != null) {
            column = json.has("Column") ? json.getInt("Column") : 0;
            align = json.has("Align") ? json.getInt("Align") : 0;
            iconSize = json.has("IconSize") ? json.getInt("IconSize") : 0;
            scaleType = json.has("ScaleType") ? json.getInt("ScaleType") : 0;
            bgColorType = json.has("BgColorType") ? json.getInt("BgColorType") : 0;
            fontColorType = json.has("FontColorType") ? json.getInt("FontColorType") : 0;
            // Keys prefixed with S carry selected-state values; here SFontColorType fills
            // selectedFontColorType.
            selectedFontColorType = json.has("SFontColorType") ? json.getInt("SFontColorType") : 0;
            borderBottomColorType = json.has("BorderBottomColorType") ? json.getInt("BorderBottomColorType") : 0;
            marginType = json.has("MarginType") ? json.getInt("MarginType") : 0;
            paddingType = json.has("PaddingType") ? json.getInt("PaddingType") : 0;
            // HideTextType must be a value getBoolean can read, a JSON boolean or a true/false
            // string; anything else throws JSONException.
            hideText = json.has("HideTextType") ? json.getBoolean("HideTextType") : false;
            if (json.has("HideBorderType")) {
            	json.getBoolean("HideBorderType");
            }
            // Color strings arrive as hex without '#'. For example, BGColor "80FFFFFF" becomes
            // "#80FFFFFF", a half-transparent white int, while a six-digit value yields an opaque
            // color. Invalid text makes parseColor throw IllegalArgumentException, which aborts
            // the whole style.
            bgColor = json.has("BGColor") ? Color.parseColor("#" + json.getString("BGColor")) : Color.TRANSPARENT;
            // A missing font color defaults to 0, while missing background and border colors
            // default to Color.TRANSPARENT. Both are the int 0, meaning fully transparent.
            fontColor = json.has("FontColor") ? Color.parseColor("#" + json.getString("FontColor")) : 0;
            selectedBgColor = json.has("SBGColor") ? Color.parseColor("#" + json.getString("SBGColor")) : Color.TRANSPARENT;
            selectedFontColor = json.has("SFontColor") ? Color.parseColor("#" + json.getString("SFontColor")) : 0;
            // borderType and borderRadiusType are plain integer codes, stored without any
            // conversion.
            borderType = json.has("BorderType") ? json.getInt("BorderType") : 0;
            borderRadiusType = json.has("BorderRadiusType") ? json.getInt("BorderRadiusType") : 0;
            borderColor = json.has("BorderColor") ? Color.parseColor("#" + json.getString("BorderColor")) : Color.TRANSPARENT;
            selectedBorderColor = json.has("SBorderColor") ? Color.parseColor("#" + json.getString("SBorderColor")) : Color.TRANSPARENT;
            borderColorType = json.has("BorderColorType") ? json.getInt("BorderColorType") : 0;
            // actionItem is kept as a plain string, not parsed into an ActionItem, and is "" when
            // absent.
            actionItem = json.has("ActionItem") ? json.getString("ActionItem") : "";
        }
    }
}
