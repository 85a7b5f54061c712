package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.ContentShowView;

/**
 * Button handler that passes the click to the content view's refresh.
 */
public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public RefreshClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public final void onClick(View view) {
		contentView.refresh();
	}
}
