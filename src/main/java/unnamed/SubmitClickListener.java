/*
 * Submit button handler for the review screen. It hides the keyboard, then either warns with a
 * toast or joins the uploaded picture ids and starts a SubmitTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
	
	final WeShopEvaluationView view;
	
	public SubmitClickListener(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		
		WeShopEvaluationView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getInputEdit(this.view).getWindowToken(), 0);
		
		if (!WeShopEvaluationView.isSubmittable(this.view)) {
			Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.err_blank_review, Toast.LENGTH_SHORT).show();
		} else {
			String picIds = "";
			// Takes the first pic id of each upload result and adds a comma after each, so ids 7
			// and 9 give "7,9,". With no results the string stays empty.
			for (int i = 0; i < WeShopEvaluationView.getPicResults(this.view).size(); i++) {
				picIds = picIds + ((UploadedPicInfo) WeShopEvaluationView.getPicResults(this.view).get(i).picInfos.get(0)).picId + ",";
			}
			
			new Thread(new SubmitTask(this, picIds)).start();
		}
		
	}

}
