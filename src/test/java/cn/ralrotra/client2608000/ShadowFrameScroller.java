package cn.ralrotra.client2608000;

import android.widget.Scroller;

import java.time.Duration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A frame's time passes at each step of a scroll, as on a device. Under the paused looper the
 * clock stands still while tasks run, so a gallery's fling, which reposts itself until its
 * Scroller ends, would never end.
 */
@Implements(Scroller.class)
public class ShadowFrameScroller {
	@RealObject
	private Scroller real;

	@Implementation
	protected boolean computeScrollOffset() {
		ShadowSystemClock.advanceBy(Duration.ofMillis(16));
		return Shadow.directlyOn(real, Scroller.class, "computeScrollOffset");
	}
}
