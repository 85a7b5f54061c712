/*
 * A single no-argument hook called by whoever handles the reload.
 */
package unnamed;

/**
 * Run when the user asks the page to reload (the header's refresh).
 */
public interface LoadCallback {
	public abstract void onAction();
}
