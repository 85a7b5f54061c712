/*
 * Loads an avatar bitmap off the UI thread and shows it as a circle in the given image view. The
 * URL becomes a private cache file name. A cached file is decoded directly; otherwise the image is
 * downloaded, scaled, saved as PNG for later loads, and returned. onPostExecute then rounds the
 * result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.RoundImageView;
import cn.ralrotra.client2608000.view.UserInfoView;

import java.io.FileOutputStream;

public final class AvatarLoadTask extends AsyncTask {
	private UserInfoView view;
	private Context context;
	private RoundImageView imageView;

	public AvatarLoadTask(UserInfoView view, Context context,
			RoundImageView imageView) {
		this.view = view;
		this.context = context;
		this.imageView = imageView;
	}

	private Bitmap loadAvatarBitmap(String... avatars) {
		Bitmap bitmap = null;
		try {
			String url = avatars[0];
			String fileName = "ZHUI_ICONCACHE_" + BitmapUtil.toFileName(url)
					+ ".png";
			if (UserInfoView.getActivity(view).getFileStreamPath(
					fileName).exists())
				bitmap = BitmapFactory.decodeFile(UserInfoView.getActivity(view)
						.getFileStreamPath(fileName)
						.getAbsolutePath());
			else {
				Bitmap downloaded = HttpClient.downloadBitmap(this.context, url);
				int height = downloaded.getHeight();
				int width = downloaded.getWidth();
				// Target width is 60% of the display width and height keeps the aspect ratio;
				// multiplying before dividing avoids truncation, e.g. display 1080 gives 648 and a
				// 400x300 image becomes 648x486.
				int scaledWidth = (60 * UserInfoView.getActivity(view)
						.getWindowManager().getDefaultDisplay().getWidth())
						/ 100;
				bitmap = Bitmap
						.createScaledBitmap(downloaded, scaledWidth, scaledWidth * height / width, true);
				downloaded.recycle();
				BaseActivity activity = UserInfoView.getActivity(view);
				// The cache file is private to the app.
				FileOutputStream out = activity
						.openFileOutput(fileName, Context.MODE_PRIVATE);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 90,
							out);
				} finally {
					out.close();
				}
			}
		} catch (Exception e) {
			// Failures are only logged; the method returns whatever bitmap was already set, which
			// is null if the failure came before scaling.
			e.printStackTrace();
		}
		return bitmap;
	}

	protected final Object doInBackground(Object[] params) {
		return loadAvatarBitmap((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// A null result leaves the image view unchanged; the corner radius is half the bitmap
		// width.
		if (bitmap != null) {
			this.imageView.setImageBitmap(RoundImageView.toRoundBitmap(
					bitmap, bitmap.getWidth() / 2));
		}
	}
}
