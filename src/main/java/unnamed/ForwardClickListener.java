package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.ContentShowView;

/**
 * Button handler that passes the click to the content view's forward navigation.
 */
public final class ForwardClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public ForwardClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public final void onClick(View view) {
		contentView.forward();
	}
}
