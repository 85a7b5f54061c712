package unnamed;

import cn.ralrotra.client2608000.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 画廊的自动滚动线程
 * 
 */
public final class GalleryAutoScrollTask implements Runnable {
    private ModulePageLayout layout;
    private GalleryPageView state;
    private ArrayList list;
    private ModuleStyle pageInfo;

    public GalleryAutoScrollTask(ModulePageLayout layout, GalleryPageView state,
            ArrayList arraylist, ModuleStyle moduleStyle) {
        this.layout = layout;
        this.state = state;
        list = arraylist;
        pageInfo = moduleStyle;
    }

    @Override
    public final void run() {
        // Runs until interrupted.
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException interruptedexception) {
                return;
            }
            // Clears this gallery's touching flag before each step.
            ModulePageLayout.getTouchingFlags(layout).set(
                    this.state.index, false);

            // With autoForward set the gallery steps back until position 0, then the direction
            // flips.
            if (state.autoForward) {
                state.gallery.moveToPrevious();
                if (state.gallery.getSelectedItemPosition() <= 0)
                    state.autoForward = !state.autoForward;
            } else {
                state.gallery.moveToNext();
                // Flips at size-1-column when column is above 1; e.g. 10 items with column 3 flip
                // at position 6 or later.
                if (state.gallery.getSelectedItemPosition() >= list.size() - 1
                        - (this.pageInfo.column > 1 ? pageInfo.column : 0))
                    state.autoForward = !state.autoForward;
            }
        }
    }
}
