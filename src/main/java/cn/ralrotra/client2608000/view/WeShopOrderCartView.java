/*
 * Builds the order confirmation screen from a CartConfirm in a single init call. init picks the
 * receiver, flattens each seller's items into list rows followed by a note row, builds one comment
 * entry and one fee list per seller, and sums the total. The fields keep that state after init,
 * and the static accessors let code that holds the view read and change it. init must run before
 * anything reads activity, cartInfo or the views, since they stay null until then.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.AddressCheckClickListener;
import unnamed.AddressResultListener;
import unnamed.AddressSelectClickListener;
import unnamed.CartItem;
import unnamed.CartItemAdapter;
import unnamed.CartSeller;
import unnamed.Discount;
import unnamed.DismissOrderCartDialogListener;
import unnamed.FeeEntry;
import unnamed.LoadingDialog;
import unnamed.OrderCartActionListener;
import unnamed.CartConfirm;
import unnamed.ReceiverSummary;
import unnamed.SellerComment;
import unnamed.YunfeiInfo;

/**
 * Order confirmation: the receiver, each seller's items with their fee rows and a note to the
 * seller, the total, and the submit button.
 */
public class WeShopOrderCartView extends LinearLayout {
	private BaseActivity activity;
	private CartConfirm cartInfo;
	/**
	 * Created with the view, so posted work runs on the looper of the thread that constructs it.
	 */
	private Handler handler = new Handler();
	/**
	 * Set by init and handed out through getProgressDialog; nothing in this class dismisses it.
	 */
	private LoadingDialog progressDialog;

	private TextView receiverNameView;
	private TextView receiverAddressView;
	private View noReceiverView;
	/**
	 * Stays 0 when the receiver list is empty.
	 */
	private long receiverId;
	// The receiver the shown shipping fees were computed for.
	private int feeReceiverId;

	// The cart ids of all items, comma-separated.
	private String cartId = "";
	// The query that opened the page (buy now's item, spec and count).
	private String extraParams;
	/**
	 * appendSellerComment adds to this by plain concatenation, so each piece must carry its own
	 * separator.
	 */
	private String commentParams = "";

	/**
	 * Ends as the symbol of the last item init reads.
	 */
	private String currencySymbol = "";
	/**
	 * Sum of price times count over all items, without shipping.
	 */
	private double goodsTotal;
	/**
	 * goodsTotal plus every counted shipping fee; setTotalPrice and addToTotalPrice change it
	 * after init.
	 */
	private double totalPrice;
	private TextView totalPriceView;

	/** One per seller, with itemId the seller's uid. */
	public List sellerComments = new ArrayList();
	/** One list of FeeEntry per seller; entry 0 is the shipping fee. */
	public List feeGroups = new ArrayList();

	/**
	 * The layout is inflated here, before init runs, so findViewById in init finds its views.
	 */
	public WeShopOrderCartView(Context context) {
		super(context);
		inflate(context, R.layout.view_weshop_order_cart, this);
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	/**
	 * The OK button gets a DismissOrderCartDialogListener built on view.
	 */
	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, new DismissOrderCartDialogListener(view)).show();
	}

	public static CartConfirm getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static View getNoReceiverView(WeShopOrderCartView view) {
		return view.noReceiverView;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
	}

	public static int getFeeReceiverId(WeShopOrderCartView view) {
		return view.feeReceiverId;
	}

	public static void setFeeReceiverId(WeShopOrderCartView view, int receiverId) {
		view.feeReceiverId = receiverId;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartId;
	}

	public static String getExtraParams(WeShopOrderCartView view) {
		return view.extraParams;
	}

	public static String getCommentParams(WeShopOrderCartView view) {
		return view.commentParams;
	}

	public static void appendSellerComment(WeShopOrderCartView view, String param) {
		view.commentParams += param;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.currencySymbol;
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.goodsTotal;
	}

	public static double getTotalPrice(WeShopOrderCartView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderCartView view, double price) {
		view.totalPrice = price;
	}

	/**
	 * Changes only the stored number; the shown total text is not redrawn here.
	 */
	public static void addToTotalPrice(WeShopOrderCartView view, double price) {
		view.totalPrice += price;
	}

	public static TextView getTotalPriceView(WeShopOrderCartView view) {
		return view.totalPriceView;
	}

	/** One "label  fee" line per entry. */
	public void showFees(List fees, LinearLayout container) {
		// Clearing first makes each call replace the old rows rather than add to them.
		container.removeAllViews();
		for (int i = 0; i < fees.size(); i++) {
			TextView row = new TextView(activity);
			row.setText(((FeeEntry) fees.get(i)).label + "  " + ((FeeEntry) fees.get(i)).feeText);
			container.addView(row);
		}
	}

	/**
	 * actionItem.actionParam becomes the page's query, and the loading dialog is started before
	 * the layout is filled.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, CartConfirm cartInfo) {
		this.activity = activity;
		this.cartInfo = cartInfo;
		this.extraParams = actionItem.actionParam;
		activity.setTitleBar(cartInfo.title, null);
		progressDialog = LoadingDialog.show(activity);

		// The default receiver, else the first one.
		receiverNameView = (TextView) findViewById(R.id.order_cart_receiver_name);
		receiverAddressView = (TextView) findViewById(R.id.order_cart_receiver_address);
		noReceiverView = findViewById(R.id.order_cart_no_receiver);
		ReceiverSummary receiver = null;
		// The first receiver is taken, then replaced by each one marked default, so the last
		// default wins: [A, B default, C default] picks C.
		for (int i = 0; i < cartInfo.receiverList.size(); i++)
			if (receiver == null || cartInfo.receiverList.get(i).isDefault)
				receiver = cartInfo.receiverList.get(i);
		// With no receiver, the name and address lines are hidden and the no-receiver view keeps
		// its layout visibility.
		if (receiver != null) {
			receiverNameView.setText(activity.getString(R.string.receiver_label) + " " + receiver.receiverName + "  "
					+ receiver.mobilePhone);
			receiverAddressView.setText(receiver.fullAddr);
			receiverId = receiver.receiverId;
			feeReceiverId = receiver.receiverId;
			noReceiverView.setVisibility(View.GONE);
		} else {
			receiverNameView.setVisibility(View.GONE);
			receiverAddressView.setVisibility(View.GONE);
		}
		findViewById(R.id.order_cart_receiver).setOnClickListener(new AddressSelectClickListener(this));

		// Per seller: its items (the last one shows the fee rows), then its note row with the
		// goods subtotal and the comment input.
		ArrayList rows = new ArrayList();
		// sellerComments and feeGroups each get exactly one entry per seller, in seller order, so
		// seller i's entries sit at position i in both.
		for (int i = 0; i < cartInfo.cartItemSellerList.size(); i++) {
			CartSeller seller = cartInfo.cartItemSellerList.get(i);
			double subtotal = 0;
			for (int j = 0; j < seller.items.size(); j++) {
				CartItem item = (CartItem) seller.items.get(j);
				// The amount string is parsed for every item, and a value that is not a number
				// throws NumberFormatException out of init; amount "12.50" with num 2 adds 25.0.
				subtotal += Double.parseDouble(item.price.amount) * item.num;
				currencySymbol = item.price.symbol;
				// Ids are joined with commas and no leading comma, so cart ids 11 then 12 give
				// "11,12".
				cartId += (cartId.equals("") ? "" : ",") + item.cartId;
				rows.add(item);
			}
			((CartItem) rows.get(rows.size() - 1)).checked = true;
			((CartItem) rows.get(rows.size() - 1)).index = i;
			// The seller's last item row is marked checked and given index i, which ties it to
			// position i in feeGroups and sellerComments. The note row that follows reuses
			// CartItem, with note holding the seller's nickname and weight the goods subtotal.
			CartItem note = new CartItem();
			note.note = seller.sellerNickName;
			note.weight = subtotal;
			note.sellerUid = seller.sellerUid;
			rows.add(note);
			SellerComment comment = new SellerComment(this);
			comment.itemId = seller.sellerUid;
			sellerComments.add(comment);

			ArrayList fees = new ArrayList();
			FeeEntry shipping = new FeeEntry(this);
			shipping.itemId = seller.sellerUid;
			YunfeiInfo yunfei = seller.shipping;
			// Status 1 shows the condition as the label and the formatted cost as the fee. Any
			// other status, or no shipping info, shows the generic label with the condition text,
			// or with nothing.
			if (yunfei != null && yunfei.status == 1) {
				shipping.label = yunfei.condition;
				shipping.feeText = yunfei.cost.formatPrice();
			} else {
				shipping.label = activity.getString(R.string.shipping_fee_label);
				shipping.feeText = yunfei != null ? yunfei.condition : "";
			}
			fees.add(shipping);
			// Discount rows carry only their name; their fee text stays empty.
			if (seller.discount != null)
				for (int j = 0; j < seller.discount.discounts.size(); j++) {
					FeeEntry discount = new FeeEntry(this);
					discount.label = ((Discount) seller.discount.discounts.get(j)).discountName;
					discount.feeText = "";
					fees.add(discount);
				}
			feeGroups.add(fees);

			goodsTotal += subtotal;
			// Shipping counts toward the total for any status above 0 whose cost amount is
			// non-empty.
			if (yunfei != null && yunfei.status > 0 && yunfei.cost != null && !yunfei.cost.amount.equals(""))
				totalPrice += Double.parseDouble(yunfei.cost.amount);
		}
		// Goods subtotals 25.0 and 5.0 with one shipping amount "6" give 36.0, shown as the symbol
		// followed by 36.00.
		totalPrice += goodsTotal;
		totalPriceView = (TextView) findViewById(R.id.order_cart_total);
		totalPriceView.setText(currencySymbol + String.format("%.2f", totalPrice));

		CartItemAdapter adapter = new CartItemAdapter(this, rows, activity);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
		// The activity's result listener is built with both this view and the adapter, so a result
		// it handles can reach either.
		activity.setResultListener(new AddressResultListener(this, adapter));

		// The guarantee button is shown only when both the flag and its action are present;
		// otherwise its layout visibility stands.
		if (cartInfo.showGuarantee && cartInfo.guarantee != null) {
			Button guarantee = (Button) findViewById(R.id.order_cart_guarantee);
			guarantee.setText(cartInfo.guarantee.actionName);
			guarantee.setVisibility(View.VISIBLE);
			guarantee.setOnClickListener(new OrderCartActionListener(this));
		}
		Button submit = (Button) findViewById(R.id.order_cart_submit);
		// An empty confirmText keeps the button text from the layout.
		if (!cartInfo.confirmText.equals(""))
			submit.setText(cartInfo.confirmText);
		submit.setOnClickListener(new AddressCheckClickListener(this));
	}
}
