/*
 * Shows shipment tracking for the item the activity was opened with. init shows a loading dialog
 * and starts a thread that fetches the logistics response using the opening item's parameters.
 * That thread stores either the response or the exception message in fields, then posts this view
 * to the Handler, so run continues on the UI thread. On failure run shows the error in a dialog.
 * On success it sets the title and simulates a tap on the first parcel through
 * LogisticItemClickListener, which receives the whole parcel list. bindTabs builds one tab per
 * item. The date fields and the date format change only through the static accessors.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DismissLogisticDialogListener;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticsAdapter;
import unnamed.LogisticsResponse;

/**
 * Shipment tracking: a tab per parcel, the events of the selected one with their day labels, and
 * how long it has been under way. The first query, with the opening item's parameters, gives the
 * parcels; the first one is then selected.
 */
public class WeShopLogisticView extends LinearLayout implements Runnable {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LogisticsAdapter adapter;
	/**
	 * One SimpleDateFormat is shared through getDateFormat; that class is not thread-safe, so it
	 * fits use from a single thread.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * lastYear, lastMonth and lastDay start at 0 and change only through their static setters.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;
	private Dialog progressDialog;
	private LinearLayout tabLayout;
	private TextView waitTimeView;
	/**
	 * Written by the worker thread and read in run after the Handler post, which orders the write
	 * before the read.
	 */
	private LogisticsResponse response;
	private String error;

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LogisticsAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}

	public static Dialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static LinearLayout getTabLayout(WeShopLogisticView view) {
		return view.tabLayout;
	}

	public static TextView getWaitTimeView(WeShopLogisticView view) {
		return view.waitTimeView;
	}

	public static void showMessage(WeShopLogisticView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.notification_icon).setTitle(R.string.bad_response)
				.setMessage(message).setNeutralButton(R.string.cancel, new DismissLogisticDialogListener(view)).show();
	}

	public WeShopLogisticView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_weshop_logistic, this);
	}

	public final void init(BaseActivity activity) {
		this.activity = activity;
		this.adapter = new LogisticsAdapter(activity);
		((ListView) findViewById(R.id.logistic_list)).setAdapter(this.adapter);
		this.tabLayout = (LinearLayout) findViewById(R.id.logistic_tabs);
		this.waitTimeView = (TextView) findViewById(R.id.logistic_waittime);
		// run dismisses this dialog only on failure; on success it stays open while run hands over
		// to LogisticItemClickListener.
		this.progressDialog = LoadingDialog.show(activity);
		this.progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					// The actionParam of the activity's current actionItem selects the shipment to
					// query.
					response = ApiClient.fetchLogistics(WeShopLogisticView.this.activity,
							WeShopLogisticView.this.activity.actionItem.actionParam);
				} catch (Exception e) {
					e.printStackTrace();
					// Only the message is kept; response stays null, so run takes the error path.
					error = e.getMessage();
				}
				// Posted in both outcomes, so run follows whether the fetch succeeded or threw.
				handler.post(WeShopLogisticView.this);
			}
		}).start();
	}

	/** The first answer, on the UI thread: the parcels as tabs, then the first one's events. */
	public void run() {
		// A null response means the fetch threw and the stored error message is shown; an
		// unsuccessful status shows the server's return code instead.
		if (this.response == null || !this.response.statusInfo.success) {
			this.progressDialog.dismiss();
			showMessage(this, this.activity, this.response == null ? this.error : this.response.statusInfo.returnCode);
			return;
		}
		this.activity.setTitleBar(this.response.title, null);
		List parcels = this.response.logisticInfo.actionItems;
		// Expects at least one parcel, since get(0) is taken directly; selecting it goes through
		// the same listener a tab tap uses.
		new LogisticItemClickListener(this, parcels, (ActionItem) parcels.get(0)).onClick(this);
	}

	/** One tab per item, the selected one highlighted; a tap queries that parcel. */
	public void bindTabs(List items, LinearLayout tabLayout) {
		// Clearing first lets each call rebuild the whole row without duplicating tabs.
		tabLayout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView tab = new TextView(this.activity);
			tab.setText(item.actionName);
			tab.setPadding(16, 16, 16, 16);
			// Each item's selected flag picks the colour; the getColor overload with a theme
			// argument needs API level 23 or later.
			tab.setTextColor(getResources().getColor(item.selected ? R.color.logistic_tab_selected : R.color.logistic_tab_normal, null));
			tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
			// Width 0 with weight 1 shares the row equally, so three parcels each take a third.
			tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}
}
