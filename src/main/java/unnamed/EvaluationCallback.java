/*
 * On each onAction call, passes the WeShopEvaluationView's current data back into its own setData.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopEvaluationView;

public final class EvaluationCallback implements Callback {
	public EvaluationCallback(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		WeShopEvaluationView.setData(this.view, WeShopEvaluationView.getData(this.view));
	}

	// 原始视图
	private WeShopEvaluationView view;
}
