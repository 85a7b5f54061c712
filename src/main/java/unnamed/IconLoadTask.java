/*
 * Loads the icon shown by HtmlModeActivity in the background. A cached PNG in app-private storage
 * is reused when one exists. Otherwise the image is downloaded, scaled to 60% of the screen width
 * with its aspect ratio kept, and written to that cache. On the UI thread the task shows the
 * bitmap, makes it clickable when advType is 0, marks the activity ready, and always counts down
 * the shared ready latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2608000.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask{

	/**
	 * Read by IconClickListener to run the action and to reach the handler and root layout.
	 */
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	/**
	 * Raw list; IconClickListener casts its first element to ActionItem and runs it on tap.
	 */
	ArrayList list;
	
	public IconLoadTask(HtmlModeActivity activity, Context context,ImageView imageView,ArrayList list) {
		this.activity=activity;
		this.context = context;
		this.imageView = imageView;
		this.list = list;
	}
	@Override
	protected Object doInBackground(Object... params) {
		// params[0] is the icon URL.
		return loadBitmap((String[])params);
	}
	private Bitmap loadBitmap(String... params){
		Bitmap bitmap = null;
		try {
			String url = params[0];
			// The file name is derived from the URL, so the same URL finds the same cached file on
			// later runs.
			String fileName = "ZHUI_ICONCACHE_"+BitmapUtil.toFileName(url)+".png";
			if(activity.getFileStreamPath(fileName).exists()){
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
			}
			else{
				Bitmap source = HttpClient.downloadBitmap(this.context, url);
				int height = source.getHeight();
				int width = source.getWidth();
				// 缩放到屏幕宽度的 60%
				int scaledWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100; 
				int scaledHeight = height*scaledWidth/width;
				bitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
				// Only the scaled copy is kept, so the downloaded source is recycled at once.
				source.recycle();
				FileOutputStream out = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap)result;
		// A null result leaves the icon without an image or click handling, and the ready flag
		// stays unset.
		if(bitmap!=null){
			this.imageView.setImageBitmap(bitmap);
			if(activity.advInfo.advType==0){
				this.imageView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.setReady(activity, true);
		}
		// Counted down whether loading succeeded or not, so nothing waiting on the latch is left
		// blocked after a failed load.
		HtmlModeActivity.getReadyLatch().countDown();
	}
}
