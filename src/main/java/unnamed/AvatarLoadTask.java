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

	public AvatarLoadTask(UserInfoView paramUserInfoView, Context paramContext,
			RoundImageView imageView) {
		this.view = paramUserInfoView;
		this.context = paramContext;
		this.imageView = imageView;
	}

	/**
	 * Uses the cached PNG in app files when present, decoded without rescaling; otherwise it
	 * downloads, scales and caches the image. A failure before scaling returns null, but one while
	 * writing the cache still returns the scaled bitmap.
	 */
	private Bitmap loadAvatarBitmap(String... avatars) {
		Bitmap localObject = null;
		try {
			String str = avatars[0];
			String localObject1 = "ZHUI_ICONCACHE_" + BitmapUtil.toFileName(str)
					+ ".png";
			if (UserInfoView.getActivity(view).getFileStreamPath(
					(String) localObject1).exists())
				localObject = BitmapFactory.decodeFile(UserInfoView.getActivity(view)
						.getFileStreamPath((String) localObject1)
						.getAbsolutePath());
			else {
				Bitmap localBitmap = HttpClient.downloadBitmap(this.context, str);
				int m = localBitmap.getHeight();
				int j = localBitmap.getWidth();
				// Width is 60% of screen width and height keeps the aspect ratio. A 1080 px screen
				// gives 648, so a 400x300 source becomes 648x486.
				int k = (60 * UserInfoView.getActivity(view)
						.getWindowManager().getDefaultDisplay().getWidth())
						/ 100;
				localObject = Bitmap
						.createScaledBitmap(localBitmap, k, k * m / j, true);
				localBitmap.recycle();
				BaseActivity activity = UserInfoView.getActivity(view);
				// Mode 0 makes the cache file private to the app.
				FileOutputStream localOutputStream = activity
						.openFileOutput((String) localObject1, 0);
				try {
					((Bitmap) localObject).compress(Bitmap.CompressFormat.PNG, 90,
							localOutputStream);
				} finally {
					localOutputStream.close();
				}
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localObject;
	}

	protected final Object doInBackground(Object[] selfObjectArray) {
		return loadAvatarBitmap((String[]) selfObjectArray);
	}

	protected final void onPostExecute(Object paramObject) {
		Bitmap localObject = (Bitmap) paramObject;
		// Null leaves the current image. The corner radius is half the width, e.g. 324 for 648.
		if (localObject != null) {
			RoundImageView localRoundImageView = this.imageView;
			RoundImageView localRoundImageView1 = this.imageView;
			localRoundImageView.setImageBitmap(RoundImageView.toRoundBitmap(
					(Bitmap) localObject, ((Bitmap) localObject).getWidth() / 2));
		}
	}
}
