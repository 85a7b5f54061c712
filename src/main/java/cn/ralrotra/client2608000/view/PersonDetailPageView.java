/*
 * Shows a person's detail page: a header with avatar, name, texts and two action labels, three
 * count rows, a list and a more button, all bound to ids in view_page_detail. init looks up every
 * child view, creates the progress dialog, posts a PersonDetailBindRunnable with the person data
 * on handler, and registers resume and refresh callbacks on the activity. Reloads go through
 * startLoading, which runs loadTask on a new thread; requestDetail posts another bind with new
 * data, and setTitle updates the title bar through the same handler. Static accessors let code
 * holding a view reference read the child views and state.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.MyListView;
import cn.ralrotra.client2608000.component.MyScrollView;

import unnamed.ActionItem;
import unnamed.DetailPage;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBindRunnable;
import unnamed.PersonDetailInitCallback;
import unnamed.PersonDetailLoadRunnable;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDialogClickListener;
import unnamed.ResponseStatus;
import unnamed.UserHome;

public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private DetailPage personInfo;

	private MyScrollView scrollView;
	private boolean loading = false;
	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that
	 * builds the view; bind runs and title updates both go through it.
	 */
	private Handler handler = new Handler();
	/**
	 * A single Runnable reused by each startLoading call, each time on a new thread.
	 */
	private Runnable loadTask = new PersonDetailLoadRunnable(this);
	/**
	 * Copied from the activity once in init; later changes to the activity's value are not seen
	 * here.
	 */
	private int pageOffset;

	private LoadingDialog progressDialog;

	// 个人信息各控件
	private RelativeLayout headerLayout;
	private ImageView avatarView;
	private TextView nameView;
	private TextView locationView;
	private TextView descriptionView;
	private ImageView genderView;
	private TextView friendshipButton;
	private TextView messageButton;
	private RelativeLayout tweetLayout;
	private TextView tweetLabelView;
	private TextView tweetCountView;
	private RelativeLayout friendLayout;
	private TextView friendLabelView;
	private TextView friendCountView;
	private RelativeLayout followerLayout;
	private TextView followerLabelView;
	private TextView followerCountView;
	private MyListView listView;
	private Button moreButton;

	public static Button getMoreButton(PersonDetailPageView view) {
		return view.moreButton;
	}

	public static DetailPage getPersonInfo(PersonDetailPageView view) {
		return view.personInfo;
	}

	public static DetailPage setPersonInfo(PersonDetailPageView view, DetailPage personInfo) {
		view.personInfo = personInfo;
		return personInfo;
	}

	public static void requestDetail(PersonDetailPageView view, BaseActivity activity, UserHome userHome) {
		view.postDetail(activity, userHome);
	}

	/**
	 * Always returns false, whether or not a load started. The loading flag is only read here and
	 * must be set through setLoading, and progressDialog is created in init, so init must have run
	 * first.
	 */
	public static boolean startLoading(PersonDetailPageView view, Context context) {
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public static boolean setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getItem(PersonDetailPageView view) {
		return view.item;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static RelativeLayout getHeaderLayout(PersonDetailPageView view) {
		return view.headerLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getDescriptionView(PersonDetailPageView view) {
		return view.descriptionView;
	}

	public static ImageView getGenderView(PersonDetailPageView view) {
		return view.genderView;
	}

	public static TextView getPrimaryButton(PersonDetailPageView view) {
		return view.friendshipButton;
	}

	public static TextView getSecondaryButton(PersonDetailPageView view) {
		return view.messageButton;
	}

	public static RelativeLayout getFriendLayout(PersonDetailPageView view) {
		return view.friendLayout;
	}

	public static int getPageOffset(PersonDetailPageView view) {
		return view.pageOffset;
	}

	/**
	 * The width comes from the activity's screenWidth, not from this view's measured size.
	 */
	public static int getContentWidth(PersonDetailPageView view) {
		return view.activity.screenWidth;
	}

	public static RelativeLayout getTweetLayout(PersonDetailPageView view) {
		return view.tweetLayout;
	}

	public static RelativeLayout getFollowerLayout(PersonDetailPageView view) {
		return view.followerLayout;
	}

	public static TextView getFriendLabelView(PersonDetailPageView view) {
		return view.friendLabelView;
	}

	public static TextView getFriendCountView(PersonDetailPageView view) {
		return view.friendCountView;
	}

	public static TextView getTweetLabelView(PersonDetailPageView view) {
		return view.tweetLabelView;
	}

	public static TextView getTweetCountView(PersonDetailPageView view) {
		return view.tweetCountView;
	}

	public static TextView getFollowerLabelView(PersonDetailPageView view) {
		return view.followerLabelView;
	}

	public static TextView getFollowerCountView(PersonDetailPageView view) {
		return view.followerCountView;
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return view.nameView;
	}

	public static TextView getLocationView(PersonDetailPageView view) {
		return view.locationView;
	}

	public static MyListView getListView(PersonDetailPageView view) {
		return view.listView;
	}

	/** Shows the title of a reloaded page; called off the UI thread. */
	public static void setTitle(PersonDetailPageView view, BaseActivity activity, String title) {
		// The item list argument is null, so only the title is passed to the title bar.
		view.handler.post(() -> activity.setTitleBar(title, null));
	}

	public PersonDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_detail, this);
	}

	public final void init(BaseActivity activity, ActionItem actionItem,
			DetailPage personInfo) {
		this.activity = activity;
		this.item = actionItem;
		this.personInfo = personInfo;
		this.pageOffset = activity.pageOffset;

		this.headerLayout = (RelativeLayout) findViewById(R.id.layout_person_head);
		this.avatarView = (ImageView) findViewById(R.id.image_view_avatar);
		this.nameView = (TextView) findViewById(R.id.text_view_name);
		// Field names and layout ids differ: locationView reads text_view_title, descriptionView
		// text_view_corp, genderView image_view_icon, and friendshipButton and messageButton are
		// TextViews on text_view_date and text_view_source.
		this.locationView = (TextView) findViewById(R.id.text_view_title);
		this.descriptionView = (TextView) findViewById(R.id.text_view_corp);
		this.genderView = (ImageView) findViewById(R.id.image_view_icon);
		this.friendshipButton = (TextView) findViewById(R.id.text_view_date);
		this.messageButton = (TextView) findViewById(R.id.text_view_source);

		// The tel, slogan and qr rows hold the tweet, friend and follower counts, in that order.
		this.tweetLayout = (RelativeLayout) findViewById(R.id.layout_tel);
		this.tweetLabelView = (TextView) findViewById(R.id.text_view_tel_label);
		this.tweetCountView = (TextView) findViewById(R.id.text_view_tel_value);

		this.friendLayout = (RelativeLayout) findViewById(R.id.layout_slogan);
		this.friendLabelView = (TextView) findViewById(R.id.slogan_text_view_label);
		this.friendCountView = (TextView) findViewById(R.id.slogan_text_view_value);

		this.followerLayout = (RelativeLayout) findViewById(R.id.layout_qr);
		this.followerLabelView = (TextView) findViewById(R.id.qr_text_view_label);
		this.followerCountView = (TextView) findViewById(R.id.qr_text_view_value);

		this.listView = (MyListView) findViewById(R.id.dm_list_view);
		// Rows of the list are separated by a one-pixel divider.
		listView.setDividerHeight(1);
		
		this.moreButton = (Button) findViewById(R.id.gmcd_btn);

		this.scrollView = (MyScrollView) findViewById(R.id.scrollViewDetail);
		this.progressDialog = LoadingDialog.show(this.activity);
		// personInfo and its cObject must be non-null here; the nested weiboPersonal object is
		// what the bind runnable receives.
		this.postDetail(this.activity, this.personInfo.cObject.weiboPersonal);
		this.activity.setResumeListener(new PersonDetailInitCallback(this));
		this.activity.setRefreshListener(new PersonDetailRefreshCallback(this));

		// 个人信息界面启动时自动获取焦点到顶部
		scrollView.requestChildFocus(headerLayout, null);
	}

	/**
	 * Binding is posted rather than run inline, so it happens on a later turn of the handler's
	 * looper; requestDetail reuses this path with new data.
	 */
	private void postDetail(BaseActivity activity, UserHome userHome) {
		handler.post(new PersonDetailBindRunnable(this, userHome, activity));
	}

	public final void showItemDialog(Context context,
			ResponseStatus responseStatus) {
		int count = responseStatus.suggestActionItems.size() + 1;
		// Same label layout as the module page dialog. With 1 suggestion and noRetry false the
		// length is 3: index 0 holds the suggestion, 1 retry, 2 cancel; with noRetry true the
		// length is 2 and cancel sits at 1.
		CharSequence names[] = new CharSequence[responseStatus.noRetry?count:count+1];
		for (int i = 0; i < responseStatus.suggestActionItems.size(); i++) {
			ActionItem actionItem = (ActionItem) responseStatus.suggestActionItems
					.get(i);
			// Labels come from each suggestion's actionName; elements are cast, so the list must
			// hold ActionItem objects.
			names[i] = actionItem.actionName;
		}
		
		if(!responseStatus.noRetry) {
			names[names.length-2] = context.getString(R.string.retry);
		}
		names[names.length-1] = context.getString(R.string.cancel);
		
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		// The title is the bad-response string, a colon and the return code; a code of 500 appends
		// ":500".
		alert.setTitle(context.getString(R.string.bad_response)
				+ ":" + responseStatus.returnCode);
		alert.setIcon(R.drawable.notification_icon);
		// The listener receives this view, the status and the same names array, so it can map a
		// clicked index to the order built above.
		alert.setItems(names,
				new PersonDialogClickListener(this,responseStatus,context,names));
		try {
			// Exceptions from creating or showing the dialog are ignored, so nothing is shown in
			// that case.
			alert.create().show();
		} catch (Exception ex) {
		}
	}
}
