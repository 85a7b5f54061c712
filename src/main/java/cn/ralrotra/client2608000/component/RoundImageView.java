/*
 * toRoundBitmap is a static helper that draws a bitmap through a rounded-rectangle mask into a new
 * bitmap; the view itself adds nothing to ImageView.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view for round avatars.
 */
public class RoundImageView extends ImageView {

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The bitmap with corners rounded by radius; half the width gives a circle. */
	public static Bitmap toRoundBitmap(Bitmap bitmap, int radius) {
		// Pixels outside the rounded rectangle are never drawn, so they stay transparent in the
		// ARGB_8888 result.
		Bitmap round = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The shader paints the source bitmap at its own size and position, so the rounded
		// rectangle cuts it out unscaled.
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// Example: a 100x100 bitmap with radius 50 gives a circle. A smaller radius gives a
		// rounded square.
		new Canvas(round).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		return round;
	}
}
