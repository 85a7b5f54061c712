/*
 * Shows an item's comments and sends a new comment or a reply in a background task. setData must
 * run before any send, because it binds the list, input and adapter and only then wires the send
 * button. The reply prefix and the two reply ids are set from outside through the static setters.
 * A successful send puts the new comment at the top and clears the prefix.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CommentAdapter;
import unnamed.CommentInfoResponse;
import unnamed.CommentListResponse;

/**
 * The comments of an item (actionType 220), and an input to add one. A reply starts with
 * "@nick:" and is sent with the ids of the comment replied to.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem item;
	private ArrayList commentList;
	private CommentAdapter commentAdapter;
	private ListView listView;
	private EditText inputView;
	/**
	 * Empty means no reply is pending. The two ids below count only while the input still starts
	 * with this prefix.
	 */
	private String replyPrefix = "";
	private long replyMainCommentId;
	private long replyCommentId;

	/**
	 * The static accessors let other code that holds this view read its list, adapter and views,
	 * and set the reply state.
	 */
	public static ArrayList getCommentList(WeShopCommentListView view) {
		return view.commentList;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static ListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static EditText getInputView(WeShopCommentListView view) {
		return view.inputView;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String replyPrefix) {
		view.replyPrefix = replyPrefix;
	}

	public static void setReplyMainCommentId(WeShopCommentListView view, long id) {
		view.replyMainCommentId = id;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public WeShopCommentListView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_weshop_comments, this);
	}

	/**
	 * Keeps the response's own list, so adding to commentList here changes what the adapter shows.
	 */
	public final void setData(BaseActivity activity, ActionItem item, CommentListResponse response) {
		this.activity = activity;
		this.item = item;
		this.commentList = response.comments;
		this.listView = (ListView) findViewById(R.id.comment_list);
		this.inputView = (EditText) findViewById(R.id.comment_input);
		this.commentAdapter = new CommentAdapter(activity, this, this.commentList);
		this.listView.setAdapter(this.commentAdapter);
		this.listView.setEmptyView(findViewById(R.id.comment_empty));
		findViewById(R.id.comment_send).setOnClickListener(this);
	}

	/** Sends the input: a reply while it still starts with the "@nick:" prefix, else a new comment. */
	@Override
	public void onClick(View view) {
		final String text = this.inputView.getText().toString();
		// The length check is needed because every string starts with the empty prefix. If the
		// user deletes the "@nick:" part, the text goes out as a new comment and both ids are sent
		// as 0.
		final boolean reply = this.replyPrefix.length() > 0 && text.startsWith(this.replyPrefix);
		new AsyncTask() {
			protected Object doInBackground(Object[] params) {
				try {
					// Runs off the UI thread. The result is either the server response or, on any
					// exception, that exception's message.
					return ApiClient.sendComment(activity, item.actionParam, text, reply ? replyMainCommentId : 0,
							reply ? replyCommentId : 0);
				} catch (Exception e) {
					e.printStackTrace();
					return e.getMessage();
				}
			}

			protected void onPostExecute(Object result) {
				if (result instanceof CommentInfoResponse && ((CommentInfoResponse) result).statusInfo.success) {
					// The new comment goes to index 0 so it shows first. The reply ids keep their
					// values but no longer count once the prefix is empty.
					commentList.add(0, ((CommentInfoResponse) result).commentItem);
					commentAdapter.notifyDataSetChanged();
					inputView.setText("");
					replyPrefix = "";
				} else {
					// A String result is the exception message. Any other result is a response
					// whose status failed, shown by its return code.
					new AlertDialog.Builder(activity).setIcon(R.drawable.notification_icon).setTitle(R.string.bad_response)
							.setMessage(result instanceof String ? (String) result
									: ((CommentInfoResponse) result).statusInfo.returnCode)
							.setNeutralButton(R.string.cancel, null).show();
				}
			}
		}.execute();
	}
}
