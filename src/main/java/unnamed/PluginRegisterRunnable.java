package unnamed;

import cn.ralrotra.client2608000.PhoneGap;

final class PluginRegisterRunnable implements Runnable{	
	
	private PhoneGapHolder activity;
	
	PluginRegisterRunnable(PhoneGapHolder activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		PhoneGap.prepare(activity.phoneGap);
        PhoneGap.getPluginHost(activity.phoneGap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.ralrotra.client2608000.PhoneGapZhuiPlugin");
	}
}
