/*
 * Turns the search box text into an action. The keyword is URL-encoded and put in place of the
 * {zhuiword} placeholder in the style's action JSON; the result is parsed into an ActionItem and
 * run with the layout's host context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.component.ModulePageLayout;

import java.net.URLEncoder;
import org.json.JSONObject;

public final class SearchClickListener implements
        View.OnClickListener {
    private ModulePageLayout layout;
    private SearchInput searchInput;
    private ModuleStyle config;

    public SearchClickListener(ModulePageLayout layout, SearchInput searchInput,
            ModuleStyle config) {
        this.layout = layout;
        this.searchInput = searchInput;
        this.config = config;
    }

    @Override
    public final void onClick(View v) {

        try {
            // URL-encoding turns spaces and quotes into percent codes, so the keyword cannot break
            // the JSON text.
            String keyword = URLEncoder.encode(this.searchInput.keywordInput.getText()
                    .toString());
            String jsonData = this.config.actionItem.replace("{zhuiword}",
                    keyword);

            ActionItem item = new ActionItem(new JSONObject(jsonData));
            ActionDispatcher.runActionFromContext(
                    ModulePageLayout.getHostContext(layout), item, null);
        } catch (Exception e) {
            // On any failure, such as invalid JSON, the stack trace is printed and no action runs.
            e.printStackTrace();
        }
    }
}
