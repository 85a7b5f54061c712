package unnamed;

/**
 * Told of each key the page's activity gets, by key code.
 */
public interface ResultCallback {
	public abstract void onResult(int keyCode);
}
