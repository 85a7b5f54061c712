package unnamed;

import cn.ralrotra.client2608000.PhoneGap;

final class LoadUrlRunnable implements Runnable{
	
	private PhoneGapHolder activity;
	
	LoadUrlRunnable(PhoneGapHolder activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		String url = activity.phoneGap.getIntent()
				.getStringExtra("url");
		PhoneGap.loadPage(activity.phoneGap, url);
	}
	
}
