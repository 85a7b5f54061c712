/*
 * Runs PhoneGap.prepare on the activity first, then registers the plugin class under the service
 * name "PhoneGapZhuiPlugin" with the activity's plugin manager.
 */
package unnamed;

import cn.ralrotra.client2608000.PhoneGap;

final class PluginRegisterRunnable implements Runnable{	
	
	private PhoneGapStartRunnable holder;
	
	PluginRegisterRunnable(PhoneGapStartRunnable holder){
		this.holder = holder;
	}
	@Override
	public void run() {
		PhoneGap.prepare(holder.phoneGap);
        PhoneGap.getPluginHost(holder.phoneGap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.ralrotra.client2608000.PhoneGapZhuiPlugin");
	}
}
