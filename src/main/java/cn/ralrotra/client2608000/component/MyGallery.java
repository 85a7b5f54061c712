/*
 * Moves the gallery's selection one item forward or back. The move is posted to the view's message
 * queue, so threads other than the UI thread can call it and the selection change still runs on
 * the UI thread.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Banner gallery that the auto-scroll threads step one item at a time; each step runs on the UI
 * thread and selects the item without a fling.
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void moveToNext() {
		step(1);
	}

	public void moveToPrevious() {
		step(-1);
	}

	/**
	 * The position is read when the posted Runnable runs, not when step is called, so several
	 * quick steps each build on the one before.
	 */
	private void step(final int delta) {
		post(new Runnable() {
			public void run() {
				int position = getSelectedItemPosition() + delta;
				// A step past either end does nothing, so the gallery stops at its first and last
				// items instead of wrapping around.
				if (position >= 0 && position < getCount())
					setSelection(position);
			}
		});
	}
}
