/*
 * Loads the page whose URL came in the "url" extra of the intent that started the PhoneGap
 * activity.
 */
package unnamed;

import cn.ralrotra.client2608000.PhoneGap;

final class LoadUrlRunnable implements Runnable{
	
	private PhoneGapStartRunnable holder;
	
	LoadUrlRunnable(PhoneGapStartRunnable holder){
		this.holder = holder;
	}
	@Override
	public void run() {
		String url = holder.phoneGap.getIntent()
				.getStringExtra("url");
		PhoneGap.loadPage(holder.phoneGap, url);
	}
	
}
