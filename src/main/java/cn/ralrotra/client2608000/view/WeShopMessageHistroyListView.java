/*
 * Shows one conversation, starting from the MessageList passed to init. The message list and the
 * item list are kept by reference and extended as more is loaded, and the page count limits how
 * far back paging can go. Paging is a three-step sequence driven from outside: prepareLoad
 * advances pageIndex, loadRunnable fetches that page of 20 on whatever thread runs it and then
 * posts this view, and run merges the page in on the UI thread or rolls pageIndex back. onSend
 * sends the input text in an AsyncTask and appends the returned message. The detail panel's views
 * are found in init and exposed only through static getters.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.MySendMessage;

import java.util.List;

import unnamed.ApiClient;
import unnamed.MessageList;
import unnamed.MessageHistoryAdapter;
import unnamed.MsgInfoResponse;
import unnamed.OnSendListener;

/**
 * One conversation (actionType 240, the opening item names the other user): its newest page of
 * messages, earlier pages on request, a panel with the item a message is about, and an input to
 * send a message.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements Runnable, OnSendListener {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ListView listView;
	private MessageHistoryAdapter adapter;
	/** The messages shown, oldest first. */
	private List messages;
	/** The items the messages are about (ItemSummary). */
	private List itemList;
	/**
	 * The furthest page loaded so far; the list given to init counts as page 1.
	 */
	private int pageIndex = 1;
	/**
	 * The total number of pages from the latest answer; hasEarlier compares pageIndex against it.
	 */
	private int pageCount;
	/** The earlier page the load runnable fetched, or null after the error. */
	private MessageList earlier;
	private String error;
	private View detailView;
	private View closeView;
	private ImageView arrowView;
	private ImageView photoView;
	private TextView nameView;
	private TextView priceView;
	private MySendMessage sendView;
	private Runnable loadRunnable = new Runnable() {
		public void run() {
			try {
				// Uses page size 20 and the current pageIndex, so prepareLoad must run first, or
				// the same page is fetched again.
				earlier = ApiClient.fetchMessageHistory(activity, activity.actionItem.actionParam, 20, pageIndex);
			} catch (Exception e) {
				e.printStackTrace();
				// Reset so that run sees a failure even when an earlier load had succeeded and
				// left its page here.
				earlier = null;
				error = e.getMessage();
			}
			handler.post(WeShopMessageHistroyListView.this);
		}
	};

	public static ImageView getArrowView(WeShopMessageHistroyListView view) {
		return view.arrowView;
	}

	public static View getDetailView(WeShopMessageHistroyListView view) {
		return view.detailView;
	}

	public static ImageView getPhotoView(WeShopMessageHistroyListView view) {
		return view.photoView;
	}

	public static TextView getNameView(WeShopMessageHistroyListView view) {
		return view.nameView;
	}

	public static TextView getPriceView(WeShopMessageHistroyListView view) {
		return view.priceView;
	}

	public static View getCloseView(WeShopMessageHistroyListView view) {
		return view.closeView;
	}

	public static List getItemList(WeShopMessageHistroyListView view) {
		return view.itemList;
	}

	public static boolean hasEarlier(WeShopMessageHistroyListView view) {
		// Example: with pageCount 3, pageIndex 1 and 2 give true and 3 gives false.
		return view.pageIndex < view.pageCount;
	}

	/** The next load fetches the page before the earliest shown. */
	public static void prepareLoad(WeShopMessageHistroyListView view) {
		view.pageIndex++;
	}

	public static Runnable getLoadRunnable(WeShopMessageHistroyListView view) {
		return view.loadRunnable;
	}

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_weshop_message, this);
	}

	public final void init(BaseActivity activity, MessageList list) {
		this.activity = activity;
		// Kept by reference, so the adapter built below sees the pages that run merges into this
		// same list.
		this.messages = list.msgItems;
		this.itemList = list.itemInfoList;
		this.pageCount = list.pageInfo.totalPages;
		this.listView = (ListView) findViewById(R.id.message_list);
		this.detailView = findViewById(R.id.message_panel);
		this.closeView = findViewById(R.id.message_panel_close);
		this.arrowView = (ImageView) findViewById(R.id.message_panel_arrow);
		this.photoView = (ImageView) findViewById(R.id.message_panel_photo);
		this.nameView = (TextView) findViewById(R.id.message_panel_name);
		this.priceView = (TextView) findViewById(R.id.message_panel_price);
		this.sendView = (MySendMessage) findViewById(R.id.message_send);
		this.sendView.setOnSendListener(this);
		this.adapter = new MessageHistoryAdapter(this, activity, this.messages);
		this.listView.setAdapter(this.adapter);
		// Scrolls to the last row, which holds the newest message.
		this.listView.setSelection(this.adapter.getCount() - 1);
		activity.setTitleBar(list.title, null);
		// The conversation list this was opened from reloads on return: its unread counts changed.
		activity.setResult(60235);
	}

	/** The earlier page, on the UI thread: put above the messages shown, or the error. */
	public void run() {
		if (this.earlier == null || !this.earlier.statusInfo.success) {
			// Undoes prepareLoad's increment, so a retry asks for the same page again.
			this.pageIndex--;
			this.adapter.notifyDataSetChanged();
			showMessage(this.earlier == null ? this.error : this.earlier.statusInfo.returnCode);
			return;
		}
		// The whole page goes in as a block before index 0, keeping its own order, because it is
		// older than everything already shown.
		this.messages.addAll(0, this.earlier.msgItems);
		// Item summaries are appended at the end, unlike the messages.
		this.itemList.addAll(this.earlier.itemInfoList);
		// Refreshed from this answer, so a total that changed on the server moves the hasEarlier
		// limit.
		this.pageCount = this.earlier.pageInfo.totalPages;
		this.adapter.notifyDataSetChanged();
		// Keeps the previously first message in view: after 20 rows are inserted, row 20 is the
		// former first message.
		this.listView.setSelection(this.earlier.msgItems.size());
	}

	/** Sends the input to the other user; the message sent is added at the end. */
	public void onSend() {
		final EditText input = MySendMessage.getInputView(this.sendView);
		// The text is read before the task starts, so the input is cleared only after the send
		// succeeds.
		final String text = input.getText().toString();
		new AsyncTask() {
			protected Object doInBackground(Object[] params) {
				try {
					// Whatever the call returns is passed to onPostExecute; a thrown exception is
					// turned into its message string.
					return ApiClient.sendMessage(activity, activity.actionItem.actionParam, text);
				} catch (Exception e) {
					e.printStackTrace();
					return e.getMessage();
				}
			}

			protected void onPostExecute(Object result) {
				// Success needs a MsgInfoResponse whose status flag is true; every other result
				// goes to the error branch.
				if (result instanceof MsgInfoResponse && ((MsgInfoResponse) result).statusInfo.success) {
					messages.add(((MsgInfoResponse) result).msgItem);
					adapter.notifyDataSetChanged();
					listView.setSelection(adapter.getCount() - 1);
					input.setText("");
				} else {
					// A String result is an exception message; otherwise the failed response's
					// return code is shown.
					showMessage(result instanceof String ? (String) result : ((MsgInfoResponse) result).statusInfo.returnCode);
				}
			}
		}.execute();
	}

	private void showMessage(String message) {
		// The neutral button has a null listener, so it only closes the dialog.
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.notification_icon).setTitle(R.string.bad_response)
				.setMessage(message).setNeutralButton(R.string.cancel, null).show();
	}
}
