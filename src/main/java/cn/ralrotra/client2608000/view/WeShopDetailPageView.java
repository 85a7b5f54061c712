/*
 * Builds a product page from one ItemDetailResponse in init and gives each control its own
 * listener object built with this view. Those listeners and adapters can reach the page's private
 * state through the static accessors, so the view holds the state they share: the chosen spec
 * indices and SKU id, the unit price and count, the panel flags and the pending reply. init must
 * run before any accessor, setTab or click, since nearly every field is filled there. checkLogin
 * may be called from any thread, while run() opens the login dialog on the handler's thread. Specs
 * are two value lists, skuColors and skuSizes, and skuMatrix tells which pairs exist.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.MyApplication;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.MyBorderTextView;
import cn.ralrotra.client2608000.component.MyGallery;
import cn.ralrotra.client2608000.component.MyRange;

import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.DetailAlbumClickListener;
import unnamed.ApiClient;
import unnamed.AutoScrollRunnable;
import unnamed.DetailAdapter;
import unnamed.CartCountTask;
import unnamed.DetailLoader;
import unnamed.Discount;
import unnamed.DismissDetailDialogListener;
import unnamed.DismissLoginDialogListener;
import unnamed.AddCartClickListener;
import unnamed.BuyNowClickListener;
import unnamed.SpecBarClickListener;
import unnamed.FavClickListener;
import unnamed.ImagePreviewAdapter;
import unnamed.ItemDetail;
import unnamed.ItemDetailResponse;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.NameValuePair;
import unnamed.PhotoGridAdapter;
import unnamed.PictureInfo;
import unnamed.PriceUpdateListener;
import unnamed.ReplySendTask;
import unnamed.DetailShareClickListener;
import unnamed.ShopBannerClickListener;
import unnamed.ShopCartRequestClickListener;
import unnamed.ShopContactClickListener;
import unnamed.ShopImageLayoutListener;
import unnamed.ShopLogoClickListener;
import unnamed.ShopNameClickListener;
import unnamed.ShopServiceClickListener;
import unnamed.ShopTouchListener;
import unnamed.SkuSelectClickListener;
import unnamed.SpecSelectClickListener;
import unnamed.CheckoutClickListener;
import unnamed.TabZeroClickListener;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;

/**
 * Product page of the shop: gallery, price, specs and count, favourites, seller, and the
 * description, properties and comments tabs. Its helpers reach it through the static accessors.
 * As a Runnable it shows the shop login (posted by checkLogin); as a click listener it serves the
 * comments tab.
 */
public class WeShopDetailPageView extends LinearLayout implements Runnable, View.OnClickListener {
	private BaseActivity activity;
	private ItemDetailResponse itemDetail;
	/**
	 * Created when the view is constructed, so it posts to that thread's Looper. checkLogin uses
	 * it to open the login dialog there.
	 */
	private Handler handler = new Handler();
	/**
	 * Shown at the start of init and reachable through getProgressDialog; nothing in this class
	 * dismisses it.
	 */
	private LoadingDialog progressDialog;
	private ScrollView scrollView;

	private MyGallery gallery;
	private ImageView headerImageView;
	// Cleared by the auto-scroll thread before each step.
	private boolean scrolled;
	private boolean scrollReversed;

	private MyBorderTextView[] firstSpecViews;
	private MyBorderTextView[] secondSpecViews;
	/**
	 * Indexes into info.skuColors and info.skuSizes, in the same order as firstSpecViews and
	 * secondSpecViews; -1 means nothing is chosen yet.
	 */
	private int firstSpecIndex = -1;
	private int secondSpecIndex = -1;
	/**
	 * Stays -1 while no SKU is chosen.
	 */
	private long skuId = -1;
	private TextView stockView;
	private MyRange countPicker;
	/**
	 * Parsed once in init from price.amount and multiplied by the picker count to get the total.
	 */
	private double unitPrice;
	private TextView totalPriceView;

	/**
	 * Starts true, and clearFavBusy sets it back to true.
	 */
	private boolean favEnabled = true;
	private ImageView favImage;
	private View favUsersLabel;
	private GridView favUsersList;
	private ImagePreviewAdapter favUsersAdapter;

	// The spec panel, hidden until the arrow, add to cart or buy now opens it.
	private View panel;
	private View arrow;
	private boolean panelHidden = true;
	private boolean animating;
	private TextView cartCountView;

	private View[] tabs;
	private ListView listView;
	private DetailAdapter adapter;
	private View commentList;
	private TextView noCommentView;
	private EditText replyInput;
	/**
	 * Empty while no reply is pending. It is set from outside through the static setters, together
	 * with replyTarget and mainCommentId.
	 */
	private String replyPrefix = "";
	private long replyTarget;
	private long mainCommentId;

	private LoginCheckTask loginTask;
	private CartCountTask detailTask;

	/**
	 * Only inflates the layout; init fills it.
	 */
	public WeShopDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.view_weshop_detail, this);
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	/**
	 * Returns the same handler as getHandler.
	 */
	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, new DismissDetailDialogListener(view)).show();
	}

	/**
	 * The return code itself is shown as the message text.
	 */
	public static void showStatusMessage(WeShopDetailPageView view, BaseActivity activity, String returnCode) {
		showMessage(view, activity, returnCode);
	}

	/**
	 * True for a shop user. Anyone else gets the shop login, posted to the UI thread since workers
	 * call this too, and false.
	 */
	public static boolean checkLogin(WeShopDetailPageView view) {
		// isWeshopUser is a static field of MyApplication, so one flag serves every page.
		if (MyApplication.isWeshopUser)
			return true;
		// Posting the view itself makes run() open the dialog on the handler's thread. The caller
		// gets false at once, before the dialog shows.
		view.handler.post(view);
		return false;
	}

	/** Shows the shop login in a dialog. */
	@Override
	public void run() {
		WeShopLoginView loginView = new WeShopLoginView(activity);
		new AlertDialog.Builder(activity).setView(loginView)
				.setNegativeButton(R.string.dialog_close, new DismissLoginDialogListener(loginView)).show();
	}

	/** The comments tab's buttons: more comments, and send the reply. */
	@Override
	public void onClick(View v) {
		// In this class only the more button and the reply send button get this view as listener.
		// The more button is wired only when commentMore is non-null, so runAction never gets a
		// null action from here.
		if (v.getId() == R.id.weshop_detail_more)
			ActionDispatcher.runAction(activity, itemDetail.comment.commentMore, null);
		else
			new ReplySendTask(this).execute();
	}

	public static ItemDetailResponse getItemDetail(WeShopDetailPageView view) {
		return view.itemDetail;
	}

	/**
	 * Returns the same response as getItemDetail.
	 */
	public static ItemDetailResponse getDetail(WeShopDetailPageView view) {
		return view.itemDetail;
	}

	/**
	 * Reads through itemDetail, so init must have run first.
	 */
	public static ActionItem getBuyActionItem(WeShopDetailPageView view) {
		return view.itemDetail.buyActionItem;
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.itemDetail.itemInfo.itemId;
	}

	public static long getGoodsId(WeShopDetailPageView view) {
		// Returns the same value as getItemId: itemInfo.itemId.
		return view.itemDetail.itemInfo.itemId;
	}

	public static ImageView getHeaderImageView(WeShopDetailPageView view) {
		return view.headerImageView;
	}

	public static MyGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean isGalleryVisible(WeShopDetailPageView view) {
		// The gallery is visible only when init found more than one picture URL.
		return view.gallery.getVisibility() == View.VISIBLE;
	}

	public static void setScrolled(WeShopDetailPageView view, boolean scrolled) {
		view.scrolled = scrolled;
	}

	public static boolean isScrollReversed(WeShopDetailPageView view) {
		return view.scrollReversed;
	}

	public static void setScrollReversed(WeShopDetailPageView view, boolean reversed) {
		view.scrollReversed = reversed;
	}

	public static MyBorderTextView[] getFirstSpecViews(WeShopDetailPageView view) {
		return view.firstSpecViews;
	}

	public static MyBorderTextView[] getSecondSpecViews(WeShopDetailPageView view) {
		return view.secondSpecViews;
	}

	public static int getFirstSpecIndex(WeShopDetailPageView view) {
		return view.firstSpecIndex;
	}

	public static void setFirstSpecIndex(WeShopDetailPageView view, int index) {
		view.firstSpecIndex = index;
	}

	public static int getSecondSpecIndex(WeShopDetailPageView view) {
		return view.secondSpecIndex;
	}

	public static void setSecondSpecIndex(WeShopDetailPageView view, int index) {
		view.secondSpecIndex = index;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static void setSkuId(WeShopDetailPageView view, long skuId) {
		view.skuId = skuId;
	}

	/** Enables second-spec option j only where the chosen first spec has a SKU with it. */
	public static void updateSecondSpecViews(WeShopDetailPageView view) {
		ItemDetail info = view.itemDetail.itemInfo;
		// skuMatrix is row-major: one row per first-spec value, with skuSizes.size() columns, and
		// a null cell means no SKU for that pair. Example: with 3 sizes and first spec 1, option j
		// = 2 reads cell 1 * 3 + 2 = 5. firstSpecIndex must be set to something other than -1
		// before this call.
		for (int j = 0; j < view.secondSpecViews.length; j++)
			view.secondSpecViews[j].setEnabled(info.skuMatrix[view.firstSpecIndex * info.skuSizes.size() + j] != null);
	}

	public static TextView getStockView(WeShopDetailPageView view) {
		return view.stockView;
	}

	public static MyRange getCountPicker(WeShopDetailPageView view) {
		return view.countPicker;
	}

	/**
	 * Returns the same picker as getCountPicker.
	 */
	public static MyRange getQuantityPicker(WeShopDetailPageView view) {
		return view.countPicker;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView view, double price) {
		view.unitPrice = price;
	}

	public static TextView getTotalPriceView(WeShopDetailPageView view) {
		return view.totalPriceView;
	}

	public static boolean isFavEnabled(WeShopDetailPageView view) {
		return view.favEnabled;
	}

	public static void clearFavBusy(WeShopDetailPageView view) {
		view.favEnabled = true;
	}

	public static ImageView getFavImage(WeShopDetailPageView view) {
		return view.favImage;
	}

	public static View getFavUsersLabel(WeShopDetailPageView view) {
		return view.favUsersLabel;
	}

	/**
	 * Typed as AbsListView, but the field is the fav-users GridView.
	 */
	public static AbsListView getFavUsersList(WeShopDetailPageView view) {
		return view.favUsersList;
	}

	public static ImagePreviewAdapter getFavUsersAdapter(WeShopDetailPageView view) {
		return view.favUsersAdapter;
	}

	/**
	 * Only the field changes; the grid keeps whatever adapter was set on it.
	 */
	public static void setFavUsersAdapter(WeShopDetailPageView view, ImagePreviewAdapter adapter) {
		view.favUsersAdapter = adapter;
	}

	/**
	 * getSelectPanel, getPanel and getExpandPanel all return the one spec panel, and the three
	 * arrow getters below all return the one arrow view.
	 */
	public static View getSelectPanel(WeShopDetailPageView view) {
		return view.panel;
	}

	public static View getPanel(WeShopDetailPageView view) {
		return view.panel;
	}

	public static View getExpandPanel(WeShopDetailPageView view) {
		return view.panel;
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.arrow;
	}

	public static View getArrow(WeShopDetailPageView view) {
		return view.arrow;
	}

	public static View getExpandArrow(WeShopDetailPageView view) {
		return view.arrow;
	}

	/** The three names read one flag, true while the panel is hidden. */
	public static boolean isSelectPanelHidden(WeShopDetailPageView view) {
		return view.panelHidden;
	}

	public static boolean isPanelHidden(WeShopDetailPageView view) {
		return view.panelHidden;
	}

	public static boolean isExpanded(WeShopDetailPageView view) {
		return view.panelHidden;
	}

	public static void setPanelHidden(WeShopDetailPageView view, boolean hidden) {
		view.panelHidden = hidden;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	/** One step of the panel's slide: the page scrolls by step pixels. */
	public static void scrollPageBy(WeShopDetailPageView view, int step) {
		// Scrolls the whole ScrollView vertically, and a negative step scrolls up.
		view.scrollView.scrollBy(0, step);
	}

	/** The cart badge, also the view the cart count fetch fills. */
	public static TextView getCartCountView(WeShopDetailPageView view) {
		return view.cartCountView;
	}

	/**
	 * Returns the same view as getCartCountView.
	 */
	public static TextView getTextView(WeShopDetailPageView view) {
		return view.cartCountView;
	}

	public static ListView getListView(WeShopDetailPageView view) {
		return view.listView;
	}

	public static DetailAdapter getAdapter(WeShopDetailPageView view) {
		return view.adapter;
	}

	/** The comment list with its reply input, hidden once no comment is left. */
	public static View getCommentListView(WeShopDetailPageView view) {
		return view.commentList;
	}

	/** The "no comments" text, shown instead. */
	public static View getNoCommentView(WeShopDetailPageView view) {
		return view.noCommentView;
	}

	/**
	 * Returns the same view as getNoCommentView, typed as TextView.
	 */
	public static TextView getEmptyText(WeShopDetailPageView view) {
		return view.noCommentView;
	}

	public static EditText getReplyInput(WeShopDetailPageView view) {
		return view.replyInput;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyTarget(WeShopDetailPageView view) {
		return view.replyTarget;
	}

	public static void setReplyTarget(WeShopDetailPageView view, long commentId) {
		view.replyTarget = commentId;
	}

	public static long getMainCommentId(WeShopDetailPageView view) {
		return view.mainCommentId;
	}

	public static void setMainCommentId(WeShopDetailPageView view, long commentId) {
		view.mainCommentId = commentId;
	}

	public static LoginCheckTask getLoginTask(WeShopDetailPageView view) {
		return view.loginTask;
	}

	public static void setLoginTask(WeShopDetailPageView view, LoginCheckTask task) {
		view.loginTask = task;
	}

	public static CartCountTask getDetailTask(WeShopDetailPageView view) {
		return view.detailTask;
	}

	public static void setDetailTask(WeShopDetailPageView view, CartCountTask task) {
		view.detailTask = task;
	}

	/** Shows tab 0 (description), 1 (properties) or 2 (comments). */
	public void setTab(int tab) {
		// The index follows the tabs array built in init, and any other value hides all three.
		// Call this only after init, since tabs is null before then.
		for (int i = 0; i < tabs.length; i++)
			tabs[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
	}

	/**
	 * Everything the accessors, listeners and setTab read is filled here. activity is stored first
	 * because addSpecViews builds its views with it.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ItemDetailResponse itemDetail) {
		this.activity = activity;
		this.itemDetail = itemDetail;
		ItemDetail info = itemDetail.itemInfo;
		activity.setTitleBar(itemDetail.title, null);
		progressDialog = LoadingDialog.show(activity);
		scrollView = (ScrollView) findViewById(R.id.weshop_detail_scroll);

		// Several pictures scroll in the gallery; a single one shows as the header image.
		gallery = (MyGallery) findViewById(R.id.weshop_detail_gallery);
		headerImageView = (ImageView) findViewById(R.id.weshop_detail_header);
		if (info.pictureUrls.size() > 1) {
			headerImageView.setVisibility(View.GONE);
			gallery.setAdapter(new PhotoGridAdapter(this, info.pictureUrls));
			gallery.setOnItemClickListener(new DetailAlbumClickListener(this));
			Thread autoScroll = new Thread(new AutoScrollRunnable(this));
			autoScroll.start();
			// The auto-scroll ends with the page.
			activity.setDestroyListener(autoScroll::interrupt);
		} else {
			gallery.setVisibility(View.GONE);
			// This branch needs at least one URL, since it reads pictureUrls.get(0). The image is
			// requested at the screen width.
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, info.pictureUrls.get(0),
					activity.width, 0), headerImageView, activity.loadingDrawable, 0, 0, null, 0);
			if (itemDetail.itemDetails.pictures.size() > 0)
				headerImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ShopImageLayoutListener(this));
		}
		activity.contentLayout.setOndispatchTouchEvent(new ShopTouchListener(this));

		((TextView) findViewById(R.id.weshop_detail_title)).setText(info.title);
		((TextView) findViewById(R.id.weshop_detail_price)).setText(info.price.formatPrice());
		if (info.orgPrice != null) {
			TextView orgPrice = (TextView) findViewById(R.id.weshop_detail_orgprice);
			orgPrice.setText(info.orgPrice.formatPrice());
			// OR-ing keeps the view's other paint flags while adding the strike-through.
			orgPrice.setPaintFlags(orgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		// Without a cost only the condition shows; with one, a space and the formatted cost follow
		// the condition.
		if (info.yunfei != null)
			((TextView) findViewById(R.id.weshop_detail_yunfei)).setText(info.yunfei.condition
					+ (info.yunfei.cost != null ? " " + info.yunfei.cost.formatPrice() : ""));
		String promotion = info.activityInfo;
		// Each discount name goes on its own line after activityInfo, and trim drops the leading
		// newline when activityInfo is empty. Example: an empty activityInfo with discounts A and
		// B builds "\nA\nB", shown as two lines, A and B.
		for (int i = 0; i < itemDetail.discountList.size(); i++)
			promotion += "\n" + ((Discount) itemDetail.discountList.get(i)).discountName;
		((TextView) findViewById(R.id.weshop_detail_promotion)).setText(promotion.trim());

		favImage = (ImageView) findViewById(R.id.weshop_detail_fav);
		favImage.setImageResource(info.isUserFav ? R.drawable.detail_fav_on : R.drawable.detail_fav_off);
		favImage.setOnClickListener(new FavClickListener(this));
		favUsersLabel = findViewById(R.id.weshop_detail_fav_label);
		favUsersList = (GridView) findViewById(R.id.weshop_detail_fav_users);
		favUsersAdapter = new ImagePreviewAdapter(this, info.userFavList);
		favUsersList.setAdapter(favUsersAdapter);
		// INVISIBLE keeps the grid's space in the layout, while GONE removes the label entirely.
		if (info.userFavList.size() == 0) {
			favUsersLabel.setVisibility(View.GONE);
			favUsersList.setVisibility(View.INVISIBLE);
		}

		// The spec panel: one option per first and second spec value, the stock, count and total.
		panel = findViewById(R.id.weshop_detail_panel);
		arrow = findViewById(R.id.weshop_detail_arrow);
		findViewById(R.id.weshop_detail_spec_bar).setOnClickListener(new SpecBarClickListener(this));
		// addSpecViews keeps value order, so view i stands for skuColors.get(i) or
		// skuSizes.get(i). That is the same index the spec indices and skuMatrix use.
		firstSpecViews = addSpecViews(R.id.weshop_detail_first_specs, info.skuColors, new SkuSelectClickListener(this));
		secondSpecViews = addSpecViews(R.id.weshop_detail_second_specs, info.skuSizes, new SpecSelectClickListener(this));
		stockView = (TextView) findViewById(R.id.weshop_detail_stock);
		// Only an item without SKUs gets its stock text now, with the "#" in the string replaced
		// by storeCount. With SKUs the text is left as inflated.
		if (!info.hasSku)
			stockView.setText(activity.getString(R.string.sel_require_count).replace("#", String.valueOf(info.storeCount)));
		countPicker = (MyRange) findViewById(R.id.weshop_detail_count);
		countPicker.setMax(99999);
		countPicker.setOnValueChangedListener(new PriceUpdateListener(this));
		totalPriceView = (TextView) findViewById(R.id.weshop_detail_total);
		// parseDouble throws on an amount that is not a number, which stops init at this point.
		unitPrice = Double.parseDouble(info.price.amount);
		// The first total uses the picker's starting count. Example: amount "12.50" gives the
		// symbol plus "12.50" at count 1, or "37.50" at count 3. Later count changes go to the
		// PriceUpdateListener set above.
		totalPriceView.setText(info.price.symbol + String.format("%.2f", unitPrice * countPicker.getCount()));

		// The seller; its actions show only when the shop has them.
		ImageView logo = (ImageView) findViewById(R.id.weshop_detail_shop_logo);
		activity.imageLoader.loadImage(activity, itemDetail.ownerShop.avatar, logo, activity.defaultImage, 0, 0, null, 0);
		logo.setOnClickListener(new ShopLogoClickListener(this));
		TextView shopName = (TextView) findViewById(R.id.weshop_detail_shop_name);
		shopName.setText(itemDetail.ownerShop.nickName);
		shopName.setOnClickListener(new ShopNameClickListener(this));
		((TextView) findViewById(R.id.weshop_detail_shop_comment)).setText(itemDetail.ownerShop.comment);
		// The org-shop name is set even when showAction then hides the view.
		TextView orgShop = (TextView) findViewById(R.id.weshop_detail_shop_org);
		orgShop.setText(itemDetail.ownerShop.orgNickName);
		showAction(orgShop, itemDetail.ownerShop.orgShop, new ShopBannerClickListener(this));
		showAction(findViewById(R.id.weshop_detail_service), itemDetail.ownerShop.qq, new ShopServiceClickListener(this));
		showAction(findViewById(R.id.weshop_detail_contact), itemDetail.ownerShop.sendMsg, new ShopContactClickListener(this));

		// The tabs: description with its pictures, properties, and comments.
		LinearLayout description = (LinearLayout) findViewById(R.id.weshop_detail_description);
		TextView descriptionText = new TextView(activity);
		descriptionText.setText(itemDetail.itemDetails.description);
		description.addView(descriptionText);
		for (int i = 0; i < itemDetail.itemDetails.pictures.size(); i++) {
			PictureInfo picture = (PictureInfo) itemDetail.itemDetails.pictures.get(i);
			ImageView image = new ImageView(activity);
			// Each picture is sized to the screen width with its aspect ratio kept: a 720-wide
			// screen and a 600×400 picture give height 720 * 400 / 600 = 480. A width of 0 falls
			// back to WRAP_CONTENT instead of dividing by zero.
			description.addView(image, new LinearLayout.LayoutParams(activity.width,
					picture.width > 0 ? activity.width * picture.height / picture.width : LayoutParams.WRAP_CONTENT));
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, picture.picUrl, activity.width, 0),
					image, activity.loadingDrawable, 0, 0, null, 0);
		}
		String properties = "";
		// Each property becomes a "name: value" line, and trim drops the final newline.
		for (int i = 0; i < itemDetail.properties.size(); i++)
			properties += ((NameValuePair) itemDetail.properties.get(i)).name + ": "
					+ ((NameValuePair) itemDetail.properties.get(i)).value + "\n";
		((TextView) findViewById(R.id.weshop_detail_properties)).setText(properties.trim());
		commentList = findViewById(R.id.weshop_detail_comment_list);
		noCommentView = (TextView) findViewById(R.id.weshop_detail_no_comment);
		noCommentView.setText(R.string.comments_empty);
		listView = (ListView) findViewById(R.id.weshop_detail_comment_items);
		adapter = new DetailAdapter(this, itemDetail.comment.comments);
		listView.setAdapter(adapter);
		// Exactly one of the comment list and the "no comments" text stays visible.
		if (itemDetail.comment.comments.size() > 0)
			noCommentView.setVisibility(View.GONE);
		else
			commentList.setVisibility(View.GONE);
		// The more button shows only when the item has a commentMore action, and its clicks then
		// go to onClick.
		showAction(findViewById(R.id.weshop_detail_more), itemDetail.comment.commentMore, this);
		replyInput = (EditText) findViewById(R.id.weshop_detail_reply);
		findViewById(R.id.weshop_detail_reply_send).setOnClickListener(this);
		// This order fixes the setTab indices: 0 description, 1 properties, 2 comments.
		tabs = new View[] { description, findViewById(R.id.weshop_detail_properties),
				findViewById(R.id.weshop_detail_comments) };
		findViewById(R.id.weshop_detail_tab0).setOnClickListener(new TabZeroClickListener(this));
		findViewById(R.id.weshop_detail_tab1).setOnClickListener(new TabOneClickListener(this));
		findViewById(R.id.weshop_detail_tab2).setOnClickListener(new TabTwoClickListener(this));
		// The page starts on the description tab.
		setTab(0);

		cartCountView = (TextView) findViewById(R.id.weshop_detail_cart_count);
		findViewById(R.id.weshop_detail_cart).setOnClickListener(new ShopCartRequestClickListener(this));
		findViewById(R.id.weshop_detail_add_cart).setOnClickListener(new AddCartClickListener(this));
		findViewById(R.id.weshop_detail_buy).setOnClickListener(new BuyNowClickListener(this));
		findViewById(R.id.weshop_detail_checkout).setOnClickListener(new CheckoutClickListener(this));
		findViewById(R.id.weshop_detail_share).setOnClickListener(new DetailShareClickListener(this));

		// Checks the login and fetches the cart count now and on each return to the page.
		activity.setResumeListener(new DetailLoader(this, itemDetail));
	}

	/**
	 * Builds one bordered option per value, in list order, and adds it to the row. All options
	 * share the one listener passed in, and the padding is in pixels.
	 */
	private MyBorderTextView[] addSpecViews(int rowId, List values, View.OnClickListener listener) {
		LinearLayout row = (LinearLayout) findViewById(rowId);
		MyBorderTextView[] views = new MyBorderTextView[values.size()];
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity);
			views[i].setText((String) values.get(i));
			views[i].setPadding(24, 12, 24, 12);
			views[i].setOnClickListener(listener);
			row.addView(views[i]);
		}
		return views;
	}

	/**
	 * A null action hides the view with GONE, so it takes no space, instead of wiring the
	 * listener.
	 */
	private static void showAction(View view, ActionItem action, View.OnClickListener listener) {
		if (action != null)
			view.setOnClickListener(listener);
		else
			view.setVisibility(View.GONE);
	}
}
