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

	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList list;
	
	public IconLoadTask(HtmlModeActivity activity, Context context,ImageView view,ArrayList list) {
		this.activity=activity;
		this.context = context;
		this.imageView = view;
		this.list = list;
	}
	@Override
	protected Object doInBackground(Object... params) {
		Bitmap bin = loadBitmap((String[])params);
		return bin;
	}
	private Bitmap loadBitmap(String... params){
		Bitmap bin = null;
		try {
			String url = params[0];
			String file = "ZHUI_ICONCACHE_"+BitmapUtil.toFileName(url)+".png";
			if(activity.getFileStreamPath(file).exists()){
				bin = BitmapFactory.decodeFile(activity.getFileStreamPath(file).getAbsolutePath());
			}
			else{
				Bitmap sour = HttpClient.downloadBitmap(this.context, url);
				int height = sour.getHeight();
				int width = sour.getWidth();
				// 缩放到屏幕宽度的 60%
				int w = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100; 
				int h = (int) (height*w/width);
				bin = Bitmap.createScaledBitmap(sour, w, h, true);
				sour.recycle();
				FileOutputStream fos = activity.openFileOutput(file, Context.MODE_PRIVATE);
				bin.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bin;
	}
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bin = (Bitmap)result;
		if(bin!=null){
			this.imageView.setImageBitmap(bin);
			if(activity.advInfo.advType==0){
				this.imageView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.setReady(activity, true);
		}
		HtmlModeActivity.getReadyLatch().countDown();
	}
}
