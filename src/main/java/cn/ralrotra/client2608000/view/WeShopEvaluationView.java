/*
 * Builds the review form for an order: a text input with a character counter, a picture grid and a
 * submit button, each wired in init to a listener object that is given this view. Those listeners
 * reach the text, the picked cells, the upload results and the folder list only through the static
 * getters and setters, so this object is the state they all share. init must run once, after the
 * constructor and before any listener fires, because every field those getters return stays null
 * until then.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CharCountWatcher;
import unnamed.DismissEvaluationDialogListener;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationCallback;
import unnamed.LabelledLists;
import unnamed.ParcelableItem;
import unnamed.PicInfoResult;
import unnamed.PicPickClickListener;
import unnamed.PicPickResultListener;
import unnamed.SubmitClickListener;

/**
 * Finish an order with a review (the opening item carries the order's parameters): up to 140
 * characters and photos, each uploaded as soon as it is picked.
 */
public class WeShopEvaluationView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * The Handler binds to the looper of the thread that constructs the view, so work posted
	 * through getHandler runs on that thread.
	 */
	private Handler handler = new Handler();
	private ActionItem data;
	private TextView counterView;
	private EditText inputEdit;
	private View emptyView;
	private View footerView;
	private GridView picListView;
	private EvaluationAdapter adapter;
	private InputMethodManager inputMethodManager;
	/** The grid's cells; the last one is the "add picture" cell. */
	private ArrayList selectedPics = new ArrayList();
	/**
	 * Filled by loadCovers with one LabelledLists per distinct folder name, in query order, except
	 * that a "Camera" folder is put at index 0.
	 */
	private ArrayList coverList = new ArrayList();
	/**
	 * Upload results; when the text is blank, their count alone decides isSubmittable.
	 */
	private ArrayList<PicInfoResult> picResults = new ArrayList<PicInfoResult>();

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static EvaluationAdapter getAdapter(WeShopEvaluationView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopEvaluationView view, EvaluationAdapter adapter) {
		view.adapter = adapter;
	}

	public static TextView getCounterView(WeShopEvaluationView view) {
		return view.counterView;
	}

	public static ArrayList getCoverList(WeShopEvaluationView view) {
		return view.coverList;
	}

	public static ActionItem getData(WeShopEvaluationView view) {
		return view.data;
	}

	/** Keeps the opening item and puts its name in the header. */
	public static void setData(WeShopEvaluationView view, ActionItem data) {
		view.data = data;
		// Uses the activity field, so this works only after init has set it.
		view.activity.setTitleBar(data.actionName, null);
	}

	public static View getEmptyView(WeShopEvaluationView view) {
		return view.emptyView;
	}

	public static View getFooterView(WeShopEvaluationView view) {
		return view.footerView;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}

	public static EditText getInputEdit(WeShopEvaluationView view) {
		return view.inputEdit;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return view.inputMethodManager;
	}

	/** The order's parameters for WsOrderFinish. */
	public static String getOrderParams(WeShopEvaluationView view) {
		// Requires setData to have run, since data is null before that.
		return view.data.actionParam;
	}

	public static GridView getPicListView(WeShopEvaluationView view) {
		return view.picListView;
	}

	public static ArrayList<PicInfoResult> getPicResults(WeShopEvaluationView view) {
		return view.picResults;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList selectedPics) {
		view.selectedPics = selectedPics;
	}

	/** Some text, or at least one photo uploaded. */
	public static boolean isSubmittable(WeShopEvaluationView view) {
		// Example: a text of three spaces with no uploads gives false, because trim leaves length
		// 0; the same text with one upload gives true.
		return view.inputEdit.getText().toString().trim().length() > 0 || view.picResults.size() > 0;
	}

	/** The file of the picked image with that MediaStore id. */
	public static String getPicPath(WeShopEvaluationView view, int picId) {
		// Asks the external image table for only the DATA column of the row whose _ID equals
		// picId, passed as a selection argument.
		Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?",
				new String[] { String.valueOf(picId) }, null);
		// Only the first row is read, and column 0 is DATA, the sole projected column.
		cursor.moveToFirst();
		String path = cursor.getString(0);
		// The path string is read out before the cursor is closed.
		cursor.close();
		return path;
	}

	public static void showMessage(WeShopEvaluationView view, Context context, String message) {
		// The dialog is built on the given context, not the activity field, and its neutral button
		// hands this view to DismissEvaluationDialogListener.
		new AlertDialog.Builder(context).setIcon(R.drawable.notification_icon).setTitle(R.string.bad_response)
				.setMessage(message).setNeutralButton(R.string.cancel, new DismissEvaluationDialogListener(view)).show();
	}

	public WeShopEvaluationView(Context context) {
		super(context);
		// Only inflates the layout; finding the child views waits for init.
		inflate(context, R.layout.view_page_weshop_evaluation, this);
	}

	public final void init(BaseActivity activity) {
		this.activity = activity;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.counterView = (TextView) findViewById(R.id.evaluation_counter);
		this.inputEdit = (EditText) findViewById(R.id.evaluation_input);
		this.emptyView = findViewById(R.id.evaluation_pick);
		this.footerView = findViewById(R.id.evaluation_footer);
		this.picListView = (GridView) findViewById(R.id.pic_list_view);
		// Registered before the setText below, so the watcher also handles the initial empty text.
		this.inputEdit.addTextChangedListener(new CharCountWatcher(this));
		// Shows the count for the empty text.
		this.inputEdit.setText("");
		this.emptyView.setOnClickListener(new PicPickClickListener(this));
		findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this));
		ParcelableItem addCell = new ParcelableItem();
		// Type 3 marks the add-picture cell, which is the only cell until photos are added.
		addCell.type = 3;
		this.selectedPics.add(addCell);
		// Queries the media store synchronously on the calling thread.
		loadCovers();
		// Takes the activity's current actionItem as the order; this needs the activity field set
		// above.
		setData(this, activity.actionItem);
		activity.setResultListener(new PicPickResultListener(this));
		activity.setResumeListener(new EvaluationCallback(this));
	}

	/** The picture folders on the device, "Camera" first; none means no photo can be picked. */
	private void loadCovers() {
		Cursor cursor = this.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null);
		ArrayList titles = new ArrayList();
		// A null cursor leaves coverList empty.
		while (cursor != null && cursor.moveToNext()) {
			String title = cursor.getString(0);
			// The query returns one row per image, so the titles list drops repeated folder names.
			if (!titles.contains(title)) {
				titles.add(title);
				LabelledLists cover = new LabelledLists();
				cover.title = title;
				// Example: rows Pictures, Camera, Download give Camera, Pictures, Download,
				// because Pictures goes to index 0, Camera is then inserted at 0 ahead of it, and
				// Download is appended at index 2.
				this.coverList.add("Camera".equals(title) ? 0 : this.coverList.size(), cover);
			}
		}
		if (cursor != null)
			cursor.close();
	}
}
