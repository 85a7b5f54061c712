/*
 * Binds the push token to the server when needed, then starts the background service chosen by the
 * servicetype string. The bind runs only for socket, and only when no send is recorded or the
 * stored TSID differs from main.token. Success stores the token and haveSend so later runs skip
 * it. Then CheckNewService (http) or TuisongService (socket) starts if not already running. Any
 * exception clears TSID and haveSend, so the next run binds again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2608000.CheckNewService;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.main;
import cn.ralrotra.push.TuisongService;
import org.json.JSONObject;

/**
 * 必要时绑定推送 token，并启动推送服务
 */
public final class StartServicesRunnable implements Runnable
{

	// Fields
	private Context context;
	// Consructor
	public StartServicesRunnable(Context context)
	{
		this.context = context;
	}
	
	// Implemented methods
	@Override
	public void run()
	{
		try{
			
			ApiClient.log("ZhuiDebug", "mSPUtil.getBoolean(haveSend) = " + (main.getPrefs().getBoolean("haveSend")));
			ApiClient.log("ZhuiDebug", "mSPUtil.getString(TSID) = " + (main.getPrefs().getString("TSID")));
			ApiClient.log("ZhuiDebug", "TSID = " +  main.token);
			
			// Example: haveSend true and TSID equal to main.token skip the bind; a changed token
			// makes the second test true and rebinds.
			if (!(main.getPrefs().getBoolean("haveSend"))
					|| !((main.getPrefs().getString("TSID")).equals(main.token)))// 刚启动或者token改变
			{
				if(this.context.getString(R.string.servicetype).equals("socket"))
				{
					ApiClient.log("ZhuiDebug", "sendToken");								

					String url = ApiUrlBuilder.resolveBaseUrl(this.context, "") + "/apns/Bind." + ApiUrlBuilder.format + "?TOKEN="
								+ main.token + ApiUrlBuilder.buildParams(this.context);

			        String data = HttpClient.send(this.context, url, 0, false, true);
			        
			        // The reply is parsed only to check it; if it is not valid JSON, the catch
			        // below runs before the token is saved.
			        new StatusResponse(new JSONObject(data));
			        
					// Saved only after the reply parsed, so a failed bind is retried on the next
					// run.
					main.getPrefs().putString("TSID", main.token);
					main.getPrefs().putBoolean("haveSend", true);
					
					ApiClient.log("ZhuiDebug", "saveToken");				
				}
			}
			
			ApiClient.log("ZhuiDebug", "startService");
	        
	        if(this.context.getString(R.string.servicetype).equals("http"))
	        {
	        	// The service is looked up by its full class name and started only if that check
	        	// finds it not running.
	        	if(!main.isServiceRunning(this.context,"cn.ralrotra.client2608000.CheckNewService"))
	        		this.context.startService(new Intent(this.context, CheckNewService.class));		
	        }
			
	        if(this.context.getString(R.string.servicetype).equals("socket"))
	        {
	        		if(!main.isServiceRunning(this.context,"cn.ralrotra.push.TuisongService"))
					this.context.startService(new Intent(this.context, TuisongService.class));			
	        }
			
			ApiClient.log("ZhuiDebug", "startServiceOK");
			
		}
		catch(Exception e){
			e.printStackTrace();
			main.getPrefs().putString("TSID", "");
			main.getPrefs().putBoolean("haveSend", false);
		}
	}
}
