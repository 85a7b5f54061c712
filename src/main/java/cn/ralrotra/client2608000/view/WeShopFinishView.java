/*
 * Shows the page that follows a placed order: init sets the title, picks the paid or unpaid text
 * from buyok, and attaches listeners to the orders, contact and home buttons, with toUID passed to
 * the contact one. It also installs a finish listener and a back-key listener on the activity,
 * each given this view, and they reach the activity through getActivity.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import unnamed.FilterClickListener;
import unnamed.FinishListener;
import unnamed.HomeClickListener;
import unnamed.FinishBackKeyListener;
import unnamed.UserClickListener;

/**
 * The order placed (actionType 200003): paid or not, then my orders, contact the seller or home.
 * Leaving the page, by back or finish, returns result 1.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}

	public WeShopFinishView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_weshop_finish, this);
	}

	/**
	 * Must run after the constructor, because getActivity and every listener depend on the
	 * activity set here.
	 */
	public final void init(BaseActivity activity, boolean buyok, long toUID) {
		this.activity = activity;
		this.activity.setTitleBar(activity.getString(R.string.finish_title), null);
		((TextView) findViewById(R.id.finish_text)).setText(buyok ? R.string.finish_paid : R.string.finish_unpaid);
		findViewById(R.id.finish_orders).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.finish_contact).setOnClickListener(new UserClickListener(this, toUID));
		findViewById(R.id.finish_home).setOnClickListener(new HomeClickListener(this));
		this.activity.setFinishListener(new FinishListener(this));
		this.activity.setKeyListener(new FinishBackKeyListener(this));
	}
}
