/*
 * Opens BaseActivity when the add-photo cell is tapped, passing the first cover, the pictures
 * already chosen and an ActionItem of type 200007. It starts the activity for a result with
 * request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPhotoListener implements View.OnClickListener {
    private EvaluationAdapter adapter;

    AddPhotoListener(EvaluationAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View clickedView) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.view), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200007;
        // Only the first entry of the cover list is sent, and get(0) throws if that list is empty,
        // so it must hold at least one cover by the time this cell is tapped.
        intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(this.adapter.view).get(0));
        intent.putExtra("ActionItem", actionItem);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.view));
        WeShopEvaluationView.getActivity(this.adapter.view).startActivityForResult(intent, 60234);
    }
}
