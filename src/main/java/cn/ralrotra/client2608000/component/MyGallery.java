package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * Banner gallery that the auto-scroll threads step one item at a time; each step runs on the UI
 * thread.
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void moveToNext() {
		step(KeyEvent.KEYCODE_DPAD_RIGHT);
	}

	public void moveToPrevious() {
		step(KeyEvent.KEYCODE_DPAD_LEFT);
	}

	private void step(final int keyCode) {
		post(new Runnable() {
			public void run() {
				onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			}
		});
	}
}
