/*
 * Wraps the held adapter's notifyDataSetChanged call in a Runnable, so the refresh can be queued
 * and run later.
 */
package unnamed;

final class AdapterRefreshTaskAlt implements Runnable {
	
	AdapterRefreshTaskAlt(EvaluationAdapter adapter) {
		
		this.adapter = adapter;
	}
	
	private EvaluationAdapter adapter;

	@Override
	public final void run()
	{

		// 刷新适配器,显示数据
		adapter.notifyDataSetChanged();	
	}
}
