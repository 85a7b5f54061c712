/*
 * Holds one option row's label and numeric ID; the activity argument is not kept.
 */
package unnamed;

import cn.ralrotra.client2608000.OptionListActivity;

public final class OptionItem {
    String title = "";
    int id = 0;

    public OptionItem(OptionListActivity activity, String title, int id) {
        this.title = title;
        this.id = id;
    }
}
