package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Banner gallery that the auto-scroll threads step one item at a time; each step runs on the UI
 * thread and selects the neighbour, if there is one.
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

	private void step(final int delta) {
		post(new Runnable() {
			public void run() {
				int next = getSelectedItemPosition() + delta;
				if (next >= 0 && next < getCount())
					setSelection(next, true);
			}
		});
	}
}
