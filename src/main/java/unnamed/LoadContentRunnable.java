/*
 * Builds the main screen from the loaded state, choosing between page content and a menu. Stored
 * HTML goes to the web view; otherwise a module page is loaded with its background; with neither,
 * menu items fill a grid or a list by displayMode. The bottom bar grid is then sized from its item
 * count and screen width, and on first use gets its adapter and starts a login check. Loaded is
 * then set and busy cleared.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2608000.MyApplication;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.main;


public final class LoadContentRunnable implements Runnable 
{
	// Fields
	private main activity;
	
	// Constructor
	public LoadContentRunnable(main activity)
	{
		this.activity = activity;
	}
	
	// Implemented methods
	@Override
	public void run()
	{
		boolean hasContent = false;
		SimpleItemAdapter adapter = null;
		// htmlContent is compared with equals, so it must not be null; an empty string with a null
		// page takes the menu branch.
		if(!main.getState(this.activity).htmlContent.equals("") || main.getState(this.activity).page != null)
		{
			((TextView)this.activity.findViewById(R.id.webLoading)).setText(R.string.prompt_18);
			hasContent = true;
			// HTML wins when both HTML and a page are set; the page's colour, image and modules
			// are then ignored.
			if(!main.getState(this.activity).htmlContent.equals(""))
			{
				main.getWebView(this.activity).loadDataWithBaseURL(ApiUrlBuilder.resolveBaseUrl(this.activity, ""), main.getState(this.activity).htmlContent, "text/html", "utf-8", "");	
			}
			else
			{
				// A bgColor of 0 counts as unset and leaves the current background in place.
				if(main.getState(this.activity).page.bgColor != 0)
				{
					main.getContentView(this.activity).setBackgroundColor(main.getState(this.activity).page.bgColor);
				}	
				if(main.getState(this.activity).page.bgImg != null && !main.getState(this.activity).page.bgImg.equals(""))
				{																				
					// The image is fetched by a separate task, so the page is laid out without
					// waiting for it.
					new BackgroundLoader(this.activity, main.getContentView(this.activity), main.getState(this.activity).page.bgImg).execute(new Object[0]);	
				}
				ApiClient.log("ZhuiDebug", "addModulePage           2");

				// Views switch only when load returns true; on false the loading view stays,
				// though the shared steps at the end still set loaded and clear busy.
				if(main.getModuleLoader(this.activity).load(main.getState(this.activity).page, null))
				{
					main.getContentView(this.activity).setVisibility(View.VISIBLE);
					this.activity.findViewById(R.id.loading).setVisibility(View.GONE);
					this.activity.findViewById(R.id.webView).setVisibility(View.GONE);
					this.activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
					this.activity.findViewById(R.id.slideBar).setVisibility(View.VISIBLE);

					main.setLoaded(true);
					main.setBusy(this.activity, false);
				}
			}
		}
		else
		{
			// No page content: show the menu items as a grid or as a list
			if(main.getState(this.activity).displayMode == 0)
			{
				// The keys and id arrays are matched by index, so ItemImage feeds menu_grid_image
				// and ItemText feeds menu_grid_text; both arrays must stay aligned.
				adapter = new SimpleItemAdapter(this.activity, main.getMenuItems(this.activity), R.layout.menu_grid_item,
						new String[]{"ItemImage", "ItemText"}, new int[]{R.id.menu_grid_image, R.id.menu_grid_text});
				main.getMenuListView(this.activity).setVisibility(View.GONE);
				main.getMenuGridView(this.activity).setVisibility(View.VISIBLE);
				main.getMenuGridView(this.activity).setAdapter(adapter);
				main.getMenuGridView(this.activity).setOnItemClickListener(new MainMenuItemClickListener(this.activity));
			}
			else
			{
				// The list form adds ItemComment, giving each row a third field.
				adapter = new SimpleItemAdapter(this.activity, main.getMenuItems(this.activity), R.layout.menu_list_item,
						new String[]{"ItemImage", "ItemText", "ItemComment"}, new int[]{R.id.menu_list_image, R.id.menu_list_text, R.id.menu_list_comment});
				main.getMenuGridView(this.activity).setVisibility(View.GONE);
				main.getMenuListView(this.activity).setVisibility(View.VISIBLE);
				main.getMenuListView(this.activity).setAdapter(adapter);
				main.getMenuListView(this.activity).setOnItemClickListener(new MainMenuItemClickListener(this.activity));
			}
		}
		if(main.getItems(this.activity).size() > 0)
		{			
			// One column per item keeps every bottom item in a single row.
			main.getGridView(this.activity).setNumColumns(main.getItems(this.activity).size());
			
			DisplayMetrics metrics = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int columnWidth = 0;
			// Width by screen: 60 up to 320 px; up to 480 px, the width minus 40 split four ways,
			// e.g. (480-40)/4 = 110; wider screens use 120.
			if(metrics.widthPixels<=320)
			{
				columnWidth = 60;
			}
			else if(metrics.widthPixels<=480)
			{
				columnWidth = (metrics.widthPixels-40)/4;
			}
			else 
				columnWidth = 120;
			main.getGridView(this.activity).setColumnWidth(columnWidth); 
			// The adapter and login task are created only while no adapter exists, so rerunning
			// this doesn't start a second login check.
			if(main.getAdapter(this.activity) == null)
			{
				main.setAdapter(this.activity, new BottomZoneAdapter(this.activity, this.activity, main.getItems(this.activity)));	
				main.getGridView(this.activity).setAdapter(main.getAdapter(this.activity));
				main.getGridView(this.activity).setOnItemClickListener(new MainMenuItemClickListener(this.activity));
				
				main.setLoginTask(this.activity, new LoginCheckTask(this.activity, null, MyApplication.fetchCartCount, main.getAdapter(this.activity)));
				// From API 11, AsyncTask.execute runs tasks one after another, so the shared thread
				// pool lets the login check run alongside other tasks.
				if (Build.VERSION.SDK_INT >= 11)
					main.getLoginTask(this.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				else
					main.getLoginTask(this.activity).execute();
			}
		}
		else
		{
			main.getGridView(this.activity).setVisibility(View.GONE);
		}
		
		// Only the menu path reaches this; the page paths either switched views themselves or left
		// them as they were.
		if(!hasContent)
		{
			this.activity.findViewById(R.id.main_background).setBackgroundResource(R.drawable.main);
			this.activity.findViewById(R.id.loading).setVisibility(View.GONE);
			this.activity.findViewById(R.id.content).setVisibility(View.VISIBLE);	
			this.activity.findViewById(R.id.slideBar).setVisibility(View.VISIBLE);
		}
		main.setLoaded(true);
		
		// load content end
		main.setBusy(this.activity, false);
	}
}
