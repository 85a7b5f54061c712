/*
 * Holds one text row per action item and slides in from its right edge or out to it. The shown and
 * animating flags are only written through the static setters by the listeners attached in toggle.
 * toggle checks animating to ignore taps while the bar moves, and onTouched checks shown to close
 * an open bar.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import unnamed.ActionItem;
import unnamed.ItemClickListener;
import unnamed.MenuHideListener;
import unnamed.MenuShowListener;

/**
 * The page's menu of its action items, which slides in from the side when the header's action
 * button is tapped and out again on the next tap or a touch on the page.
 */
public class BaseMenuBar extends LinearLayout {
	/**
	 * Changed only through setShown.
	 */
	private boolean shown;
	/**
	 * Changed only through setAnimating; while it is true, toggle returns at once.
	 */
	private boolean animating;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	/** One row per item; a tap selects that item of the page. */
	public final void setItems(BaseActivity activity, ArrayList items) {
		// Old rows are removed first, so calling this again replaces the menu rather than adding
		// to it.
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView row = (TextView) inflate(getContext(), R.layout.menu_bar_item, null);
			// An item with buttonType 102 shows the refresh string from resources instead of its
			// own action name.
			row.setText(item.buttonType == 102 ? activity.getString(R.string.refresh) : item.actionName);
			// The listener gets the item's index in the list, not the item itself.
			row.setOnClickListener(new ItemClickListener(activity, i));
			addView(row);
		}
	}

	/** Slides the bar in when it is hidden and out when it shows; a tap while it moves is ignored. */
	public final void toggle() {
		if (animating)
			return;
		boolean hidden = getVisibility() != VISIBLE;
		// When showing, the bar starts one bar-width to the right and moves to its place; when
		// hiding, it moves one width to the right.
		Animation animation = hidden ? new TranslateAnimation(getWidth(), 0, 0, 0)
				: new TranslateAnimation(0, getWidth(), 0, 0);
		animation.setDuration(250);
		animation.setAnimationListener(hidden ? new MenuShowListener(this) : new MenuHideListener(this));
		setVisibility(VISIBLE);
		startAnimation(animation);
		if (!hidden)
			setVisibility(GONE);
	}

	/** A touch on the page closes the open bar. */
	public final void onTouched() {
		if (shown)
			toggle();
	}
}
