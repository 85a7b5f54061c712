/*
 * One method, called with the list's row counts on every scroll.
 */
package unnamed;

/**
 * Told of each scroll of a list, with its first visible row, visible rows and all rows.
 */
public interface ScrollCallback {
	public abstract void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
