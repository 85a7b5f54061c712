/*
 * Draws a translucent dark layer over the image while it is pressed, but only when the view was
 * built with highlight set.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * Image cell of the image grid; with highlight set it darkens while pressed.
 */
public class MyGridImageView extends ImageView {
	/**
	 * Fixed at construction; there is no setter.
	 */
	private boolean highlight;

	public MyGridImageView(Context context, boolean highlight) {
		super(context);
		this.highlight = highlight;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// A change in pressed state triggers a redraw, so the dark layer appears on press and goes
		// away on release.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (highlight && isPressed())
			canvas.drawColor(0x40000000);
	}
}
