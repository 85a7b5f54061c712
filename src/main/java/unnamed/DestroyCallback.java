/*
 * A one-method callback; onDestroy takes no arguments and returns nothing.
 */
package unnamed;

/**
 * Run when the page's activity is destroyed.
 */
public interface DestroyCallback {
	public abstract void onDestroy();
}
