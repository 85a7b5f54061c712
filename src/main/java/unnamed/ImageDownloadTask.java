/*
 * Saves an image to external storage. The constructor checks the storage state, creates the target
 * directory, computes the local path and shows a saving or a no-storage toast. The background step
 * downloads the image through HttpClient, and the UI step shows the saved path when the download
 * succeeded.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.ralrotra.client2608000.R;

import java.io.File;

public final class ImageDownloadTask extends AsyncTask{

	private Context context;
	private String url;
	private boolean succeeded = false;
	private String resultPath;
	private String localPath;
	/**
	 * Called from DownloadClickListener on the UI thread, where the toasts can be shown.
	 */
	public ImageDownloadTask(Context context,String url){
		this.context = context;
		this.url = url;
		String storageState=Environment.getExternalStorageState();
		 if(storageState.equals(Environment.MEDIA_MOUNTED)){  //SD存在才进行操作文件
			 File downloadDir=new File("/sdcard/Downlaods/");
			downloadDir.mkdirs();
			// The local file name is derived from the image URL by BitmapUtil.toFileName.
			localPath = "/sdcard/Downlaods/"+BitmapUtil.toFileName(url);
			Toast.makeText(context,context.getString(R.string.savingToDevice),Toast.LENGTH_LONG).show();
		 }
		 else{
			 Toast.makeText(context,context.getString(R.string.noExternalStorage),Toast.LENGTH_LONG).show();
		 }
	}
	@Override
	protected Object doInBackground(Object... params) {
		try {
			// Appends the image URL and the common query parameters to a fixed image-service
			// address. The path that downloadFile returns is the one the success toast shows.
			resultPath = HttpClient.downloadFile(context, "http://images.example/utility/ImageShow.ashx?ShowOrg=1&U="+url+ApiUrlBuilder.buildParams(context),localPath);
			succeeded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns a Boolean, but onPostExecute reads the succeeded field instead of this result.
		return succeeded;
	}

	@Override
	protected void onPostExecute(Object result) {
		// On failure no toast appears; only the stack trace is printed.
		if(succeeded)
			Toast.makeText(context, context.getString(R.string.fileSaved)+"："+resultPath, Toast.LENGTH_LONG).show();
		super.onPostExecute(result);
	}
	
}
