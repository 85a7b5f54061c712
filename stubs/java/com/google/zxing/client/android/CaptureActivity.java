package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import cn.ralrotra.client2608000.R;

import unnamed.ActionInfo;
import unnamed.ApiClient;
import unnamed.UrlActionType;

/**
 * Stand-in for the barcode scanner screen. There is no camera: it decodes the picture (a file, or
 * an address that shows it) named by the "ScanImage" extra, else by the scan_image setting, with
 * zxing, then acts on the text as the app's web pages do: an app URL runs its action from this screen, any other URL opens in the
 * browser, and plain text is shown.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String path = getIntent().hasExtra("ScanImage") ? getIntent().getStringExtra("ScanImage")
				: getString(R.string.scan_image);
		// the camera's picture: a file, or what an address shows
		new Thread() {
			public void run() {
				String text;
				try {
					InputStream in = path.contains("://") ? new URL(path).openStream() : new FileInputStream(path);
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
					bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
					text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
							new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
				} catch (Exception e) {
					text = null;
				}
				final String result = text;
				runOnUiThread(new Runnable() {
					public void run() {
						act(result);
					}
				});
			}
		}.start();
	}

	/**
	 * An undecodable picture shows scan_failed and closes the screen at once, whereas the zxing
	 * app's screen keeps decoding camera frames until it finds a code.
	 */
	private void act(String text) {
		if (text == null) {
			Toast.makeText(this, R.string.scan_failed, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
		ActionInfo info = ApiClient.handleUrl(this, text);
		if (info.type == UrlActionType.ACTIONGROUP)
			ApiClient.handleUrl(this, "actionitems:" + info.picture);
		if (info.status) {
			if (Uri.parse(text).getScheme() != null)
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
			else
				Toast.makeText(this, text, Toast.LENGTH_LONG).show();
			finish();
		}
	}
}
