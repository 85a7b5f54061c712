/*
 * Static helpers with no shared state: JPEG encoding, dip-to-pixel rounding, drawable rasterising,
 * MD5 hex digests, URL-to-file-name conversion and drawable lookup by name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

/**
 * Bitmap and size helpers, and the names the image caches keep their files under.
 */
public final class BitmapUtil {

	/** The bitmap as JPEG bytes; recycle frees the bitmap afterwards. */
	public static byte[] compress(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 90 of 100; the stream is in memory, so it needs no closing.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		if (recycle)
			bitmap.recycle();
		return out.toByteArray();
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds to nearest: 3 dip at density 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Draws the drawable at its own size into a new bitmap. */
	public static Bitmap fromDrawable(Drawable drawable) {
		// Drawables without an intrinsic size report -1; the minimum of 1 keeps createBitmap from
		// rejecting the size.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	public static String getMd5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			// Two lowercase hex digits per byte, so the result is always 32 characters; %x treats
			// a negative byte as unsigned.
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A file name made from a URL: everything after the scheme, with unsafe characters as '_'. */
	public static String toFileName(String url) {
		return url.substring(url.indexOf("://") + 1).replaceAll("[^A-Za-z0-9._-]", "_");
	}

	public static int getResourceId(Context context, String drawableName) {
		return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
	}
}
