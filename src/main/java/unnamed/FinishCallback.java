/*
 * A one-method callback; onFinish takes no arguments and returns nothing.
 */
package unnamed;

/**
 * Run when the page's activity finishes.
 */
public interface FinishCallback {
	public abstract void onFinish();
}
