/*
 * Keeps the review screen's remaining-character counter in step with the input, and only the
 * after-change callback does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

public final class CharCountWatcher implements TextWatcher {
	
	private WeShopEvaluationView view;
	
	public CharCountWatcher(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {		
		// Counts down from 140 and can go negative. The count replaces every # in the hint string,
		// so 150 typed characters give -10.
		int wordsRemaining = 140 - editable.length();
		WeShopEvaluationView.getCounterView(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.hint_chars_remaining).replace("#", String.valueOf(wordsRemaining)));
	}

}
