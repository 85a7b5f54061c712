/*
 * Scrolls a WeShopDetailPageView by a distance in small steps. animate runs on the worker thread
 * and publishes each step with a short sleep, and onProgressUpdate turns each step into a
 * scrollPageBy call on the main thread. onPostExecute clears the animating flag and hides the
 * expand panel when the page is not expanded.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

// 执行滑动动画的线程
public final class ScrollAnimationTask extends AsyncTask {
	@Override
	protected final Object doInBackground(Object[] params) {
		return animate((Integer[])params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (!WeShopDetailPageView.isExpanded(this.pageView)) {
			WeShopDetailPageView.getExpandPanel(this.pageView).setVisibility(View.INVISIBLE);
		}
		
		WeShopDetailPageView.setPanelHidden(this.pageView, !WeShopDetailPageView.isExpanded(this.pageView));
		WeShopDetailPageView.setAnimating(this.pageView, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] value = (Integer[])values;
		// For distance 100 and step 30 this gives 30, 30 and 30, then 30 - 20 = 10 at i = 4,
		// exactly 100 in total; a negative step gives the same amounts negated.
		int position = Math.abs(value[1]) * value[2];
		int delta = value[0] - position;
		int next = 0;

		if (value[1] < 0) {
			next = (delta > 0) ? value[1] : -(Math.abs(value[1]) - Math.abs(delta));
		} else {
			next = (delta > 0) ? value[1] : (Math.abs(value[1]) - Math.abs(delta));
		}

		WeShopDetailPageView.scrollPageBy(this.pageView, next);
	}

	@Override
	protected final void onPreExecute() {
		// Set before any work starts, so SpecBarClickListener rejects new taps at once.
		WeShopDetailPageView.setAnimating(this.pageView, true);
		// setThreadPriority here affects the thread running onPreExecute, which is the thread that
		// called execute.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	ScrollAnimationTask(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	// 执行动画
	private Void animate(Integer[] params) {
		
		if (params.length == 2) {
			// params[0] is the distance and params[1] the signed step; steps is the distance
			// divided by the step size, rounded up.
			int steps = params[0] / Math.abs(params[1]);
			
			if (params[0] % Math.abs(params[1]) != 0) {
				steps++;
			}
			
			for (int i = 0; i < steps; i++) {
				publishProgress(new Integer[]{params[0], params[1], i + 1});
				try {
					Thread.sleep(2);
				} catch (InterruptedException exc) {
					exc.printStackTrace();
				}
			}
			
			// A positive step adds a bounce of 10 percent of the distance, moved back and then
			// forward in quarter steps, so it nets to zero.
			if (params[1] > 0) {
				int bounce = params[0] * 10 / 100;
				steps = bounce / Math.abs(params[1] / 4);
				
				if (bounce % Math.abs(params[1] / 4) != 0) {
					steps++;
				}
				
				for (int i = 0; i < steps; i++) {
					publishProgress(new Integer[]{bounce, -params[1] / 4, i + 1});
					try {
						Thread.sleep(20);
					} catch (InterruptedException exc) {
						exc.printStackTrace();
					}
				}
				
				for (int i = 0; i < steps; i++) {
					publishProgress(new Integer[]{bounce, params[1] / 4, i + 1});
					try {
						Thread.sleep(10);
					} catch (InterruptedException exc) {
						exc.printStackTrace();
					}
				}
			}
		}
		
		return null;
	}

	// 原始视图
	private WeShopDetailPageView pageView;
}
