/*
 * Moves a gallery page by one item every three seconds on its own thread and reverses direction at
 * either end. Before each step it clears the page's touching flag in the layout's shared list, at
 * the page's index.
 */
package unnamed;

import cn.ralrotra.client2608000.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 画廊的自动滚动线程
 * 
 */
public final class GalleryAutoScrollTask implements Runnable {
    private ModulePageLayout layout;
    private GalleryPageView page;
    private ArrayList list;
    private ModuleStyle style;

    public GalleryAutoScrollTask(ModulePageLayout layout, GalleryPageView page,
            ArrayList list, ModuleStyle style) {
        this.layout = layout;
        this.page = page;
        this.list = list;
        this.style = style;
    }

    @Override
    public final void run() {
        // Runs until interrupted.
        while (true) {
            try {
                // Interruption during the sleep is the only way out of the loop.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                return;
            }
            ModulePageLayout.getTouchingFlags(layout).set(
                    this.page.index, false);

            // While autoForward is set, the gallery steps toward position 0, and the flag flips
            // once it gets there.
            if (page.autoForward) {
                page.gallery.moveToPrevious();
                if (page.gallery.getSelectedItemPosition() <= 0)
                    page.autoForward = !page.autoForward;
            } else {
                page.gallery.moveToNext();
                // The end stop leaves room for a multi-column row: with 10 items and column 3 the
                // flag flips at position 10-1-3 = 6, and with column 1 or less it flips at the
                // last item, 9.
                if (page.gallery.getSelectedItemPosition() >= list.size() - 1
                        - (this.style.column > 1 ? style.column : 0))
                    page.autoForward = !page.autoForward;
            }
        }
    }
}
