/*
 * Ties a form's ActionView to one ActionItem. Each click reads the form query fresh from the view
 * and runs the action through ActionDispatcher.runActionWithProgress with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.ActionView;

/**
 * Button of a form: runs its action with the form's values.
 */
public final class FormSubmitClickListener implements View.OnClickListener {
	private ActionView view;
	private ActionItem action;

	public FormSubmitClickListener(ActionView view, ActionItem action) {
		this.view = view;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runActionWithProgress(ActionView.getActivity(view), action, ActionView.getFormQuery(view), null, null);
	}
}
