/*
 * Drives an automatic scroll of a MyScrollViewTo. Each message adds the step to the scroll offset,
 * scrolls there and posts the next message 5 ms later, until the offset is 0 or auto-scrolling is
 * off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2608000.component.MyScrollViewTo;

/**
 * 自动滚动时更新ui的handler
 */
public final class ScrollHandler extends Handler {
    private MyScrollViewTo scroller;

    public ScrollHandler(MyScrollViewTo scrollView) {
        this.scroller = scrollView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (MyScrollViewTo.getScrollOffset(this.scroller) == 0
                || !MyScrollViewTo.isAutoScrolling(this.scroller))
            return;

        MyScrollViewTo.addScrollOffset(this.scroller,
                MyScrollViewTo.getScrollStep(this.scroller));
        // An offset that passes 0 in the step's direction is set to 0; for example, offset -3 with
        // step 5 becomes 0 rather than 2, and the next message then stops the loop.
        if (((MyScrollViewTo.getScrollStep(this.scroller) < 0) && (MyScrollViewTo
                .getScrollOffset(this.scroller) < 0))
                || ((MyScrollViewTo.getScrollStep(this.scroller) > 0) && (MyScrollViewTo
                        .getScrollOffset(this.scroller) > 0))) {
            MyScrollViewTo.setScrollOffset(this.scroller, 0);
        }

        MyScrollViewTo.getScrollView(this.scroller).scrollTo(
                0,
                MyScrollViewTo.getScrollOffset(this.scroller));
        // Posting the next message to this same handler keeps the scroll going.
        sendEmptyMessageDelayed(0, 5L);
    }
}
