/*
 * Shows one order. init registers a result listener on the activity and starts the loader Runnable
 * on a new thread. setDetail and showDetail are the public entry points for whatever completes the
 * load; showDetail posts bindDetail to the handler, so the views are filled on the handler's
 * thread. bindDetail rebuilds the item rows and action buttons each time, so a reload replaces
 * them rather than duplicating them. detail stays null until it is set, and bindDetail reads it
 * without a check.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.OrderDetail;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResultListener;
import unnamed.OrderItem;

/**
 * One order, loaded with the opening item's parameters: status, number and date, receiver, the
 * goods, the total with shipping, and the order's actions as buttons. It reloads when a screen
 * opened from here returns 60235.
 */
public class WeShopOrderDetailPage extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	/**
	 * Bound to the looper of the thread that builds the page, which is where bindDetail runs.
	 */
	private Handler handler = new Handler();
	private OrderDetail detail;
	/**
	 * One Runnable is kept for the page's life, so init and getLoader hand out the same object.
	 */
	private Runnable loader = new OrderDetailLoader(this);

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetail getDetail(WeShopOrderDetailPage page) {
		return page.detail;
	}

	public static void setDetail(WeShopOrderDetailPage page, OrderDetail detail) {
		page.detail = detail;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static Runnable getLoader(WeShopOrderDetailPage page) {
		return page.loader;
	}

	public static void showMessage(WeShopOrderDetailPage page, Context context, String message) {
		// The neutral cancel button has no listener, so a tap only closes the dialog.
		new AlertDialog.Builder(context).setIcon(R.drawable.notification_icon).setTitle(R.string.bad_response)
				.setMessage(message).setNeutralButton(R.string.cancel, null).show();
	}

	public WeShopOrderDetailPage(Context context) {
		super(context);
		inflate(context, R.layout.view_page_weshop_orderdetail, this);
	}

	public final void init(BaseActivity activity) {
		this.activity = activity;
		this.activity.setResultListener(new OrderDetailResultListener(this));
		// Nothing waits for the load, so the views stay as inflated until showDetail is called.
		new Thread(this.loader).start();
	}

	/** Called on the loading thread; the views are filled on the UI thread. */
	public void showDetail() {
		this.handler.post(new Runnable() {
			public void run() {
				bindDetail();
			}
		});
	}

	private void bindDetail() {
		// Each text line comes from a format string resource filled with the order's values, such
		// as the brief with orderId and orderDate.
		this.activity.setTitleBar(this.detail.title, null);
		((TextView) findViewById(R.id.order_status)).setText(this.detail.statusName);
		((TextView) findViewById(R.id.order_brief)).setText(this.activity.getString(R.string.order_detail_brief,
				this.detail.orderInfo.orderId, this.detail.orderInfo.orderDate));
		((TextView) findViewById(R.id.order_receiver)).setText(this.activity.getString(R.string.order_detail_receiver,
				this.detail.receiverInfo.receiverName, this.detail.receiverInfo.mobile, this.detail.receiverInfo.address));
		((TextView) findViewById(R.id.order_total)).setText(this.activity.getString(R.string.order_detail_total,
				this.detail.realPay.formatPrice(), this.detail.freight));
		LinearLayout items = (LinearLayout) findViewById(R.id.order_items);
		// Cleared first so a second bind does not stack item rows.
		items.removeAllViews();
		for (int i = 0; i < this.detail.orderItems.size(); i++) {
			OrderItem item = (OrderItem) this.detail.orderItems.get(i);
			View row = inflate(this.activity, R.layout.order_detail_item, null);
			// Width and height 0 make buildImageUrl append W=0&H=0 to the picture path.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.picPath, 0, 0),
					(ImageView) row.findViewById(R.id.order_image), null, 0, 0, null, 0);
			((TextView) row.findViewById(R.id.textview_label)).setText(item.title);
			((TextView) row.findViewById(R.id.textview_price)).setText(this.activity.getString(R.string.order_detail_item,
					item.skuFullName, item.price.formatPrice(), item.num));
			((TextView) row.findViewById(R.id.textview_status)).setText(item.statusName);
			// Each item's own actions become buttons inside its row.
			addButtons((LinearLayout) row.findViewById(R.id.order_item_actions), item.actionItems);
			// A tap on the goods opens its detail.
			if (item.detailAction != null) {
				row.setTag(item.detailAction);
				row.setOnClickListener(this);
			}
			items.addView(row);
		}
		LinearLayout actions = (LinearLayout) findViewById(R.id.order_actions);
		// The order-level buttons are cleared and rebuilt the same way.
		actions.removeAllViews();
		addButtons(actions, this.detail.actionItems);
	}

	private void addButtons(LinearLayout container, List actionItems) {
		// A null list adds no buttons, because the loop condition checks it before each step.
		for (int i = 0; actionItems != null && i < actionItems.size(); i++) {
			Button button = new Button(this.activity);
			button.setText(((ActionItem) actionItems.get(i)).actionName);
			// The tag carries the ActionItem that onClick runs.
			button.setTag(actionItems.get(i));
			button.setOnClickListener(this);
			container.addView(button);
		}
	}

	/** Runs the ActionItem kept in the tapped view's tag. */
	@Override
	public void onClick(View view) {
		// Item rows and buttons both store an ActionItem tag, so the cast holds for every view
		// this page registers.
		ActionDispatcher.runAction(this.activity, (ActionItem) view.getTag(), null);
	}
}
