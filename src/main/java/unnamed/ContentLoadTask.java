/*
 * Fetches a detail page for an action item in the background, then either opens it in a new
 * BaseActivity or embeds a matching view in a container. The constructor shows a loading dialog,
 * loadPageResult picks the API call by uiControl and stores the page in pageResult, and
 * onPostExecute reads that field, acts on it and dismisses the dialog. A failed status posts its
 * return code as a message; an exception posts its message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;
import cn.ralrotra.client2608000.view.CommodityDetailPageView;
import cn.ralrotra.client2608000.view.ContentShowView;
import cn.ralrotra.client2608000.view.PersonDetailPageView;
import cn.ralrotra.client2608000.view.WeiboDetailPageView;

public final class ContentLoadTask extends AsyncTask {
	   private ActionItem actionItem;
	   private Intent intent;
	   /**
	    * Zero or more builds an Intent for a new activity; negative embeds a view into container
	    * using layoutParams.
	    */
	   private int openMode;
	   private ModuleSlot innerItem;
	   private RelativeLayout.LayoutParams layoutParams;
	   private LayoutRelative container;
	   /**
	    * Set by loadPageResult and read by onPostExecute instead of its result argument; stays
	    * null when the fetch throws before assigning it.
	    */
	   private DetailPage pageResult;
	   private Context context;
	   private String actionParam;
	   private LoadingDialog loadingDialog;
	   
	   public ContentLoadTask(Context context, ActionItem actionItem, String actionParam, int openMode, ModuleSlot innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	   {
	    this.context = context;
	    this.actionItem = actionItem;
	    this.openMode = openMode;
	    this.innerItem = innerItem;
	    this.container = container;
	    this.layoutParams = layoutParams;
	    this.actionParam = actionParam;
	    
	    // The dialog appears as soon as the task is built, before execute is called; onPostExecute
	    // or the exception path dismisses it.
	    this.loadingDialog = LoadingDialog.show(context);
	    this.loadingDialog.show();
	   }
	   
	   private DetailPage loadPageResult()
	   {
		try
		{
			switch (actionItem.uiControl) {
			case 2:
				// Request params are actionItem.actionParam with this.actionParam appended as
				// plain text, e.g. "id=5" + "&p=2" gives "id=5&p=2"; sourceId is empty and width
				// is fixed at 200.
				pageResult = ApiClient.fetchPage(context, actionItem.zid, actionItem.actionId, "", 
					actionItem.actionParam + this.actionParam, 1, 0, "", "", 200, actionItem, true);
				break;
			case 3:
			// Codes 3 and 301 share the social page call with the same arguments as code 2.
			case 301:
				pageResult = ApiClient.fetchSocialPage(context, actionItem.zid, actionItem.actionId, "", 
						actionItem.actionParam + this.actionParam, 1, 0, "", "", 200, actionItem, true);
				break;
			default:
			     DisplayMetrics metrics = new DisplayMetrics();
			     ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			     int screenWidth = metrics.widthPixels;
			     // Width is the screen width less 40 px, e.g. 1080 gives 1040; the 280 fallback
			     // applies only when the screen is exactly 40 px wide.
			     int width = screenWidth - 40;
			     if (width == 0) {
			    	 width = 280;
			     }
			     // NoOptimize from the htmlshow preferences defaults to 0 and goes where the other
			     // branches pass 0.
			     int noOptimize = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
			     pageResult = ApiClient.fetchPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, 
						 actionItem.actionParam + this.actionParam, 1, noOptimize, "", "", width, actionItem, false);
				break;
			}
			
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    	// On failure the dialog is dismissed here and the exception message is posted;
	    	// onPostExecute still runs and dismisses it as well.
	    	loadingDialog.dismiss();
			ActionDispatcher.postDeferredMessage((Activity)context, ex.getMessage(), null);
	    	
	    }
		return pageResult;
	   }

	  protected final Object doInBackground(Object[] params)
	  {
	    return loadPageResult();
	  }

	  protected final void onPostExecute(Object result)
	  {
	   
	    // A null page skips everything except the dismiss at the end.
	    if (this.pageResult != null)
	    {
	 
	      if (this.pageResult.status.success)
	      {
	    	  
	        if (this.openMode >= 0)
	        {
	        	intent = new Intent(this.context, BaseActivity.class);
	          intent.putExtra("HtmlPageInfo", this.pageResult);
	          intent.putExtra("ActionItem", this.actionItem);
	          intent.putExtra("ZID", this.actionItem.zid);
	          intent.putExtra("ActionID", this.actionItem.actionId);
	          intent.putExtra("SourceID", this.actionItem.sourceId);
	          intent.putExtra("ActionParam", this.actionItem.actionParam);
	          intent.putExtra("InnerItem", this.innerItem);
	          // Without uiBack the opened activity is kept out of the back stack through
	          // FLAG_ACTIVITY_NO_HISTORY.
	          if (!this.actionItem.uiBack) {
	            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	          }
	          // Only modes 0 and 1 start anything. 60234 is the request code
	          // UserInfoResultListener checks.
	          if (openMode == 0)
	            this.context.startActivity(intent);
	          else if (openMode == 1)
	            ((Activity)this.context).startActivityForResult(intent, 60234);
	        }
	        else
	        {
	        	// Negative mode: the view type follows uiControl, with 0 and any unknown code both
	        	// using ContentShowView; each view gets the caller's layoutParams and needs
	        	// context to be a BaseActivity.
	        	switch (this.actionItem.uiControl) {
	        case 0:
	        	ContentShowView showView = new ContentShowView(this.context);
	    	    showView.setLayoutParams(this.layoutParams);
	    	    showView.init((BaseActivity)context, actionItem, pageResult);
	    	    container.addView(showView);
	    	    break;
	        case 2:
	        	CommodityDetailPageView commodityView = new CommodityDetailPageView(this.context);
	        	commodityView.setLayoutParams(this.layoutParams);
	        	commodityView.init((BaseActivity)context, actionItem, pageResult);
	        	container.addView(commodityView);
	        	break;
	        case 3:
	        	WeiboDetailPageView weiboView = new WeiboDetailPageView(this.context);
	        	weiboView.setLayoutParams(this.layoutParams);
	        	weiboView.init((BaseActivity)context, actionItem, pageResult);
	        	container.addView(weiboView);
	        	break;
	        case 301:
	        	  PersonDetailPageView personView = new PersonDetailPageView(this.context);
	        	  personView.setLayoutParams(this.layoutParams);
	        	  personView.init((BaseActivity)context, actionItem, pageResult);
	        	  container.addView(personView);
	        	  break;
	        default:
	        	ContentShowView defaultView = new ContentShowView(this.context);
	    	    defaultView.setLayoutParams(this.layoutParams);
	    	    defaultView.init((BaseActivity)context, actionItem, pageResult);
                container.addView(defaultView);
	            break;
	        }
	        }
	      }
	      else {
	        // An unsuccessful status is shown through ActionDispatcher with its return code.
	        ActionDispatcher.postDeferredMessage((Activity)context, this.pageResult.status.returnCode, this.pageResult.status);
	      }
	    }
	    loadingDialog.dismiss();
	    super.onPostExecute(result);
	  }
	}
