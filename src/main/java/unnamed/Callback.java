/*
 * A single no-argument hook; implementations hold whatever state they need.
 */
package unnamed;

/**
 * Run by BaseActivity each time the page comes to the front again (onResume).
 */
public interface Callback {
	public abstract void onAction();
}
