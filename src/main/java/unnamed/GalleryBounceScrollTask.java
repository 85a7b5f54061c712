/*
 * An endless auto-scroll loop for one banner gallery of a ModulePageLayout. Every 3 seconds it
 * clears that gallery's entry in the layout's touching flags and moves the gallery one step. It
 * reverses direction at either end, so the gallery bounces back and forth. pageState carries the
 * gallery, its index into the flags and the current direction.
 */
package unnamed;

import cn.ralrotra.client2608000.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 自动滚动线程
 * 
 */
public final class GalleryBounceScrollTask implements Runnable {
    private ModulePageLayout layout;
    private BannerGalleryView pageState;
    /**
     * Supplies only the item count used to detect the last position.
     */
    private ArrayList list;

    public GalleryBounceScrollTask(ModulePageLayout layout, BannerGalleryView pageState,
            ArrayList list) {
        this.layout = layout;
        this.pageState = pageState;
        this.list = list;
    }

    @Override
    public final void run() {
        // Runs until interrupted.
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                return;
            }
            ModulePageLayout.getTouchingFlags(layout).set(pageState.index, false);

            // Read before the move, so the direction flips one step after the gallery reaches an
            // end.
            int position = pageState.gallery.getSelectedItemPosition();
            if (pageState.autoForward) {
                pageState.gallery.moveToPrevious();
                // With autoForward set the gallery steps back; once position 0 was seen before the
                // move, the direction flips.
                if (position <= 0)
                    pageState.autoForward = !pageState.autoForward;
            } else {
                pageState.gallery.moveToNext();
                // With 5 items, moving on from position 4 flips the direction.
                if (position >= list.size() - 1)
                    pageState.autoForward = !pageState.autoForward;
            }
        }
    }
}
