/*
 * Draws a rectangular border over the normal text on each draw. The colour and stroke width come
 * from the enabled state and the checked flag, and setChecked schedules the redraw that applies
 * them.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * Option chip with a border: thick orange when checked, grey when not, light grey when disabled.
 */
public class MyBorderTextView extends TextView {
	/**
	 * Read only in onDraw and isCheckedState; setChecked is the only writer.
	 */
	private boolean checked;
	private Paint paint = new Paint();

	public MyBorderTextView(Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
	}

	public boolean isCheckedState() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		// Without invalidate the old border would stay on screen until some other redraw.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The disabled colour wins over the checked colour, so a disabled chip looks the same
		// whether it is checked or not.
		paint.setColor(!isEnabled() ? Color.LTGRAY : checked ? 0xFFFF5000 : Color.GRAY);
		paint.setStrokeWidth(checked ? 4 : 2);
		// The rectangle is inset by one pixel on each side of the view's bounds.
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
	}
}
