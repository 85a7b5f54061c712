/*
 * Lays out a single-line keyword field beside a search button in one horizontal row.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Search-box block of a module page: the keyword and its search button.
 */
public final class SearchInput extends LinearLayout {
	public EditText keywordInput;
	public Button searchButton;

	public SearchInput(Context context) {
		super(context);
		keywordInput = new EditText(context);
		keywordInput.setId(R.id.search_keyword);
		keywordInput.setSingleLine(true);
		// Zero width with weight 1 gives the field all the width the button leaves.
		addView(keywordInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		searchButton = new Button(context);
		searchButton.setText(R.string.search);
		addView(searchButton);
	}
}
