package unnamed;

import java.io.Serializable;

/**
 * 模块槽
 */
public final class ModuleSlot implements Serializable {
    
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 4706805996733407401L;

	/**
	 * 是否启用
	 */
	public boolean enabled = false;
	
	/**
	 * 头部
	 */
	public ZoneItem header = null;
	
	/**
	 * 磁贴
	 */
	public GridItem tile = null;
	
    /**
     * 初始化模块槽（始终启用）
     * @param enabled 未使用
     * @param header 头部
     * @param tile 磁贴
     */
    public ModuleSlot(final boolean enabled, final ZoneItem header, final GridItem tile) {
        // header and tile are stored by reference as given; null is accepted for either.
        this.enabled = true;
        this.header = header;
        this.tile = tile;
    }
}
