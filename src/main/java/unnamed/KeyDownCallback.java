/*
 * A single-method listener that receives the raw Android key code.
 */
package unnamed;

/**
 * Told of each key the page's activity gets, by key code.
 */
public interface KeyDownCallback {
	public abstract void onKeyDown(int keyCode);
}
