/*
 * Builds the user panel page: a cover image, a round avatar, the nickname, five order-count
 * fields, a menu of feature rows and a set of fixed entries, all inside a scroll view. init binds
 * the views from userInfo, posts an avatar load on handler when an avatar is set, starts an
 * order-count fetch on a new thread, installs a touch listener on the scroll view, inflates one
 * row per feature, wires click listeners to the fixed rows, and registers a result listener with
 * the activity before setting the title. Static accessors let code holding a view reference read
 * the views and change lastActionType and the cover's top margin.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.MyScrollViewTo;
import cn.ralrotra.client2608000.component.RoundImageView;

import java.util.ArrayList;

import unnamed.UserInfoResultListener;
import unnamed.AvatarLoadRunnable;
import unnamed.BitmapUtil;
import unnamed.DismissClickListener;
import unnamed.FeatureItem;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.HideAccountClickListener;
import unnamed.OrderNumberRunnable;
import unnamed.PullTouchListener;
import unnamed.UserFilterClickListener;
import unnamed.UserPanel;

public class UserInfoView extends LinearLayout {
	private BaseActivity activity;
	private UserPanel userInfo;
	/**
	 * Raw list taken from userInfo.features; each element is cast to FeatureItem when the menu is
	 * built.
	 */
	private ArrayList features;
	private String userId;
	private Handler handler = new Handler();

	private LayoutInflater inflater = null;
	private RoundImageView avatarView;
	private LinearLayout container;
	private ProgressBar progressBar;

	private MyScrollViewTo scrollView;
	private TextView payNumberView;
	private TextView deliverNumberView;
	private TextView receiveNumberView;
	private TextView commentNumberView;
	private TextView refundNumberView;

	private ImageView coverView;
	private TextView descView;
	/**
	 * Starts at 0 and changes only through setLastActionType.
	 */
	private int lastActionType = 0;

	public static int setLastActionType(UserInfoView view, int actionType) {
		view.lastActionType = actionType;
		return actionType;
	}

	public static UserPanel getUserInfo(UserInfoView view) {
		return view.userInfo;
	}

	public static void showMessage(UserInfoView view, Context context, String message) {
		// The dialog uses the bad-response title, the given message, and one neutral button
		// labelled with the cancel string whose listener receives this view.
		new AlertDialog.Builder(context).setIcon(R.drawable.notification_icon).setTitle(R.string.bad_response)
				.setMessage(message).setNeutralButton(R.string.cancel, new DismissClickListener(view)).show();
	}

	public static BaseActivity getActivity(UserInfoView view) {
		return view.activity;
	}

	public static void shiftCover(UserInfoView view, int offset) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.coverView.getLayoutParams();
		// The offset is added to the current margin, so shifts accumulate: from 0, shifting by -20
		// and then by 5 leaves the margin at -15. The params are cast to
		// LinearLayout.LayoutParams, so the cover must sit in a LinearLayout.
		layoutParams.topMargin += offset;
		view.coverView.setLayoutParams(layoutParams);
	}

	public static RoundImageView getAvatarView(UserInfoView view) {
		return view.avatarView;
	}

	public static MyScrollViewTo getScrollView(UserInfoView view) {
		return view.scrollView;
	}

	public static void loadData(UserInfoView view) {
		// Each call starts one more order-count fetch on a new thread.
		view.loadOrderCounts();
	}

	public static ImageView getCoverView(UserInfoView view) {
		return view.coverView;
	}

	public static ProgressBar getProgressBar(UserInfoView view) {
		return view.progressBar;
	}

	public static String getUserId(UserInfoView view) {
		return view.userId;
	}

	public static int getLastActionType(UserInfoView view) {
		return view.lastActionType;
	}

	public static TextView getPayNumberView(UserInfoView view) {
		return view.payNumberView;
	}

	public static TextView getDeliverNumberView(UserInfoView view) {
		return view.deliverNumberView;
	}

	public static TextView getReceiveNumberView(UserInfoView view) {
		return view.receiveNumberView;
	}

	public static TextView getCommentNumberView(UserInfoView view) {
		return view.commentNumberView;
	}

	public static TextView getRefundNumberView(UserInfoView view) {
		return view.refundNumberView;
	}

	public static Handler getHandler(UserInfoView view) {
		return view.handler;
	}

	public UserInfoView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_user, this);
	}

	public final void init(BaseActivity activity, UserPanel userInfo, String userId) {
		this.userId = userId;
		this.activity = activity;
		this.userInfo = userInfo;
		// userInfo must be non-null; features may be null or empty, in which case no menu rows are
		// added.
		this.features = userInfo.features;

		this.container = (LinearLayout) findViewById(R.id.layout_menu_container);
		this.progressBar = (ProgressBar) findViewById(R.id.layout_loading);
		this.scrollView = (MyScrollViewTo) findViewById(R.id.scroll_view_user_info);
		this.payNumberView = (TextView) findViewById(R.id.text_view_first_stat);
		this.deliverNumberView = (TextView) findViewById(R.id.text_view_second_stat);
		this.receiveNumberView = (TextView) findViewById(R.id.text_view_third_stat);
		this.commentNumberView = (TextView) findViewById(R.id.text_view_fourth_stat);
		this.refundNumberView = (TextView) findViewById(R.id.text_view_fifth_stat);
		this.coverView = (ImageView) findViewById(R.id.image_view_cover);
		this.descView = (TextView) findViewById(R.id.text_view_description);
		this.avatarView = (RoundImageView) findViewById(R.id.image_view_avatar);

		// The description is replaced only by a non-empty nickname; otherwise the layout's own
		// text stays.
		if (this.userInfo.myNickName != null && !this.userInfo.myNickName.equals("")) {
			this.descView.setText(this.userInfo.myNickName);
		}

		if (this.userInfo.myAvatar != null && !this.userInfo.myAvatar.equals("")) {
			// The avatar load is posted rather than run inline, and only when an avatar value is
			// present.
			handler.post(new AvatarLoadRunnable(this));
		}

		// Each init starts one background fetch of the order counts.
		this.loadOrderCounts();
		
		this.findViewById(R.id.scroll_view_user_info).setOnTouchListener(new PullTouchListener(this));

		if (this.features != null && this.features.size() > 0) {
			inflater = LayoutInflater.from(this.activity);
			// Existing children are cleared only when there are features to show; with none, the
			// container keeps what the layout put in it.
			this.container.removeAllViewsInLayout();

			for (int i = 0; i < features.size(); i++) {
				// The type is read per row and given to that row's click listener, so each row
				// carries its own action type.
				final int type = ((FeatureItem) features.get(i)).actionItem.actionType;
				View menuItemLayout = inflater.inflate(R.layout.module_user_menu_item, null);
				TextView nameView = (TextView) menuItemLayout.findViewById(R.id.text_view_menu_name);
				nameView.setText(((FeatureItem) features.get(i)).actionItem.actionName);
				menuItemLayout.setOnClickListener(new UserFilterClickListener(this,type));

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Each row is wrapped in its own LinearLayout with a 5 dp top margin, converted to
				// pixels by dipToPx, which spaces the rows apart.
				layoutParams.setMargins(0, BitmapUtil.dipToPx(this.activity, 5.0F), 0, 0);
				LinearLayout layout = new LinearLayout(this.activity);
				layout.setLayoutParams(layoutParams);
				layout.addView(menuItemLayout);
				this.container.addView(layout);
			}
		}

		this.findViewById(R.id.layout_hide_account)
				.setOnClickListener(new HideAccountClickListener(this));
		this.findViewById(R.id.layout_type3).setOnClickListener(new FilterType3ClickListener(this));
		this.findViewById(R.id.layout_type5).setOnClickListener(new FilterType5ClickListener(this));
		this.findViewById(R.id.layout_type4).setOnClickListener(new FilterType4ClickListener(this));
		this.findViewById(R.id.layout_type8).setOnClickListener(new FilterType8ClickListener(this));
		this.findViewById(R.id.layout_type6).setOnClickListener(new FilterType6ClickListener(this));

		// The result listener is registered before the title is set; the title bar receives the
		// panel's title and no item list.
		this.activity.setResultListener(new UserInfoResultListener(this));
		this.activity.setTitleBar(userInfo.title,null);
	}

	private void loadOrderCounts() {
		new Thread(new OrderNumberRunnable(this)).start();
	}
}
