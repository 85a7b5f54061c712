/*
 * Keeps the layout's shared touching flag for one gallery page in step with the finger: set while
 * touching, cleared on release or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.component.ModulePageLayout;

/**
 * 画廊的触摸监听
 * 
 */
final class GalleryPageTouchListener implements View.OnTouchListener {

    /**
     * The page's index and layout choose which flag slot is written.
     */
    private GalleryPageView page;

    GalleryPageTouchListener(GalleryPageView page,
            ModulePageLayout layout) {
        this.page = page;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE mark this gallery as touched; UP and CANCEL clear the flag.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            ModulePageLayout.getTouchingFlags(page.layout).set(page.index, true);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)
            ModulePageLayout.getTouchingFlags(page.layout).set(page.index,
                    false);
        // Returning false leaves the event to the gallery, so its own scrolling and selection
        // still run.
        return false;
    }
};
