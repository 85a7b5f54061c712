/*
 * Sends one request to the content PageView endpoint on a background thread. The request is built
 * from the base URL, the response format, the URL-encoded page URL, its type and the shared
 * parameters.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Tells the server, in the background, that a web page has finished loading: its URL and kind. The
 * answer is not used.
 */
public final class PageLoadTask extends AsyncTask {
	private Context context;
	private String url;
	private int type;

	public PageLoadTask(Context context, String url, int type) {
		this.context = context;
		this.url = url;
		this.type = type;
	}

	/**
	 * Forwards to execute, so like execute it can be called only once per task.
	 */
	public final void start(Object... params) {
		execute(params);
	}

	protected final Object doInBackground(Object[] params) {
		try {
			HttpClient.send(context, ApiUrlBuilder.resolveBaseUrl(context, "") + "/content/PageView." + ApiUrlBuilder.format
					+ "?URL=" + URLEncoder.encode(url) + "&Type=" + type + ApiUrlBuilder.buildParams(context), 0, true, false);
		} catch (Exception e) {
			// Failures are only printed; the task returns null either way, so callers learn
			// nothing of the outcome.
			e.printStackTrace();
		}
		return null;
	}
}
