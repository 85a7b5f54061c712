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

/**
 * Loads a detail page off the UI thread. It then either opens BaseActivity with the page or adds a
 * matching view to the given container, depending on openMode.
 */
public final class ContentLoadTask extends AsyncTask {
	   private ActionItem actionItem;
	   private Intent intent;
	   private int openMode;
	   private ModuleSlot innerItem;
	   private RelativeLayout.LayoutParams layoutParams;
	   private LayoutRelative container;
	   private DetailPage pageResult;
	   private Context context;
	   private String actionParam;
	   private LoadingDialog loadingDialog;
	   
	   public ContentLoadTask(Context paramContext, ActionItem paramActionItem, String paramString, int paramInt, ModuleSlot paramModuleSlot, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
	   {
	    this.context = paramContext;
	    this.actionItem = paramActionItem;
	    this.openMode = paramInt;
	    this.innerItem = paramModuleSlot;
	    this.container = paramLayoutRelative;
	    this.layoutParams = paramLayoutParams;
	    this.actionParam = paramString;
	    
	    // The loading dialog appears as soon as the task is constructed, before execute.
	    // onPostExecute dismisses it on every path.
	    this.loadingDialog = LoadingDialog.show(paramContext);
	    this.loadingDialog.show();
	   }
	   
	   /**
	    * Chooses the fetch call by uiControl and appends the caller's actionParam to the item's
	    * own. On any exception the message is posted and the dialog dismissed, and pageResult
	    * keeps its old value.
	    */
	   private DetailPage loadPageResult()
	   {
		try
		{
			switch (actionItem.uiControl) {
			// Types 2, 3 and 301 fetch with a fixed width of 200 and an empty source id.
			case 2:
				pageResult = ApiClient.fetchPage(context, actionItem.zid, actionItem.actionId, "", 
					actionItem.actionParam + this.actionParam, 1, 0, "", "", 200, actionItem, true);
				break;
			case 3:
			case 301:
				pageResult = ApiClient.fetchSocialPage(context, actionItem.zid, actionItem.actionId, "", 
						actionItem.actionParam + this.actionParam, 1, 0, "", "", 200, actionItem, true);
				break;
			default:
			     // The cast requires the context to be an Activity. Width is screen width minus
			     // 40, e.g. 720 px gives 680; a result of exactly 0 falls back to 280.
			     DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			     ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
			     int j = localDisplayMetrics.widthPixels;
			     int i = j - 40;
			     if (i == 0) {
			    	 i = 280;
			     }
			     // Read from the "htmlshow" preferences, and 0 when the key is unset.
			     int k = this.context.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0);
			     pageResult = ApiClient.fetchPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, 
						 actionItem.actionParam + this.actionParam, 1, k, "", "", i, actionItem, false);
				break;
			}
			
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    	loadingDialog.dismiss();
			ActionDispatcher.postDeferredMessage((Activity)context, ex.getMessage(), null);
	    	
	    }
		return pageResult;
	   }

	  protected final Object doInBackground(Object[] arrayOfObject)
	  {
	    return loadPageResult();
	  }

	  protected final void onPostExecute(Object paramObject)
	  {
	    DetailPage localHtmlPageInfo = (DetailPage)paramObject;
	   
	    // This is the same object doInBackground returned. Null means the fetch threw and its
	    // message was already posted.
	    if (this.pageResult != null)
	    {
	 
	      if (this.pageResult.status.success)
	      {
	    	  
	        // Non-negative modes open a new BaseActivity; negative modes embed a view into the
	        // container instead.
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
	          // The flag is added only when the item does not ask for back navigation.
	          if (!this.actionItem.uiBack) {
	            intent.setFlags(1073741824);
	          }
	          // Only modes 0 and 1 start anything. 60234 is the request code
	          // ActivityResultListener checks.
	          if (openMode == 0)
	            this.context.startActivity(intent);
	          else if (openMode == 1)
	            ((Activity)this.context).startActivityForResult(intent, 60234);
	        }
	        else
	        {
	        	// The context must be a BaseActivity here. uiControl 0 and unknown values both get
	        	// a ContentShowView.
	        	switch (this.actionItem.uiControl) {
	        case 0:
	        	ContentShowView localHtmlPageView = new ContentShowView(this.context);
	    	    localHtmlPageView.setLayoutParams(this.layoutParams);
	    	    localHtmlPageView.init((BaseActivity)context, actionItem, pageResult);
	    	    container.addView(localHtmlPageView);
	    	    break;
	        case 2:
	        	CommodityDetailPageView localHtmlPageView1 = new CommodityDetailPageView(this.context);
	        	localHtmlPageView1.setLayoutParams(this.layoutParams);
	        	localHtmlPageView1.init((BaseActivity)context, actionItem, pageResult);
	        	container.addView(localHtmlPageView1);
	        	break;
	        case 3:
	        	WeiboDetailPageView localHtmlPageView2 = new WeiboDetailPageView(this.context);
	        	localHtmlPageView2.setLayoutParams(this.layoutParams);
	        	localHtmlPageView2.init((BaseActivity)context, actionItem, pageResult);
	        	container.addView(localHtmlPageView2);
	        	break;
	        case 301:
	        	  PersonDetailPageView localHtmlPageView3 = new PersonDetailPageView(this.context);
	        	  localHtmlPageView3.setLayoutParams(this.layoutParams);
	        	  localHtmlPageView3.init((BaseActivity)context, actionItem, pageResult);
	        	  container.addView(localHtmlPageView3);
	        	  break;
	        default:
	        	ContentShowView localHtmlPageView4 = new ContentShowView(this.context);
	    	    localHtmlPageView4.setLayoutParams(this.layoutParams);
	    	    localHtmlPageView4.init((BaseActivity)context, actionItem, pageResult);
                container.addView(localHtmlPageView4);
	            break;
	        }
	        }
	      }
	      else {
	        // The fetch returned but reported failure, so its return code is posted along with the
	        // status.
	        ActionDispatcher.postDeferredMessage((Activity)context, this.pageResult.status.returnCode, this.pageResult.status);
	      }
	    }
	    // Runs on every path, including after a caught fetch error that already dismissed the
	    // dialog.
	    loadingDialog.dismiss();
	    super.onPostExecute(paramObject);
	  }
	}
