/*
 * Runs the download of imageUrl on AsyncTask's background thread. Back on the UI thread, it wraps
 * the bitmap in a BitmapDrawable built with the context's resources and sets it as the view's
 * background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Downloads an image and makes it the background of a view; a failed download leaves the
 * background as it is.
 */
public final class BackgroundLoader extends AsyncTask {
	private final Context context;
	private final View view;
	private final String imageUrl;

	public BackgroundLoader(Context context, View view, String imageUrl) {
		this.context = context;
		this.view = view;
		this.imageUrl = imageUrl;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			return HttpClient.downloadBitmap(context, imageUrl);
		} catch (Exception e) {
			// Errors become null so onPostExecute skips the update.
			ApiClient.logError("BackgroundLoader", imageUrl + ": " + e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result != null)
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) result));
	}
}
