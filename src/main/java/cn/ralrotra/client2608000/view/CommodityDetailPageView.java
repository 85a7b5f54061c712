/*
 * Fills the inflated commodity layout from a DetailPage's cObject.taobaoItem in one pass in init,
 * after setting the title bar. Pictures go through the activity's imageLoader, with an address
 * from ApiClient.buildImageUrl at a requested width. Every tappable part stores its ActionItem as
 * the view tag, and the single onClick reads it back.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ButtonInfo;
import unnamed.DetailPage;
import unnamed.GoodsPage;
import unnamed.PromotionInfo;
import unnamed.SellItem;

/**
 * Commodity page (uiControl 2, CObject type 101): pictures, promotion price, buy button, shop,
 * latest remark, detail button and related goods. Each part with an action runs it when tapped.
 */
public class CommodityDetailPageView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;

	public CommodityDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.view_commodity_detail, this);
	}

	public final void init(BaseActivity activity, ActionItem actionItem, DetailPage page) {
		this.activity = activity;
		activity.setTitleBar(page.title, page.actionItems);
		GoodsPage goods = page.cObject.taobaoItem;
		PromotionInfo info = goods.goodsInfo;

		// Only pictures[0] is shown, requested at the activity's full width.
		loadImage((ImageView) findViewById(R.id.commodity_picture), info.pictures[0], activity.width);
		((TextView) findViewById(R.id.commodity_title)).setText(info.title);
		((TextView) findViewById(R.id.commodity_price)).setText(info.promotionName + " " + info.promotionPrice);
		TextView orgPrice = (TextView) findViewById(R.id.commodity_orgprice);
		orgPrice.setText(info.originalPrice);
		// The strike-through flag is OR-ed into the existing paint flags, so the original price is
		// crossed out without losing the other flags.
		orgPrice.setPaintFlags(orgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		((TextView) findViewById(R.id.commodity_info)).setText(info.expressFee + "  " + info.volume + "  " + info.deadline);
		showButton(R.id.commodity_buy, info.buttonDetails, info.actionItem);

		// The shop logo is requested with width 0, unlike the pictures that are sized to the
		// screen.
		loadImage((ImageView) findViewById(R.id.commodity_shop_logo), goods.ownerShop.logo, 0);
		((TextView) findViewById(R.id.commodity_shop_name)).setText(goods.ownerShop.name + "  " + goods.ownerShop.score);
		setAction(findViewById(R.id.commodity_shop), goods.ownerShop.actionItem);
		TextView remark = (TextView) findViewById(R.id.commodity_remark);
		remark.setText(goods.remarkList.nick + "  " + goods.remarkList.remarkTime + "\n" + goods.remarkList.content);
		setAction(remark, goods.remarkList.actionItem);
		showButton(R.id.commodity_detail, goods.goodsDetail.buttonDetails, goods.goodsDetail.actionItem);

		LinearLayout related = (LinearLayout) findViewById(R.id.commodity_related);
		// Each related good becomes a vertical column added to commodity_related: a square picture
		// a quarter of the activity width on each side, for example 180 by 180 on a width of 720,
		// with the sell price below it.
		for (int i = 0; i < goods.relateGoods.size(); i++) {
			SellItem item = (SellItem) goods.relateGoods.get(i);
			TextView cell = new TextView(activity);
			cell.setText(item.sellPrice);
			ImageView picture = new ImageView(activity);
			loadImage(picture, item.picture, activity.width / 4);
			LinearLayout column = new LinearLayout(activity);
			column.setOrientation(VERTICAL);
			column.addView(picture, activity.width / 4, activity.width / 4);
			column.addView(cell);
			setAction(column, item.actionItem);
			related.addView(column);
		}
	}

	/** Runs the action of the tapped part. */
	@Override
	public void onClick(View v) {
		// The tag was set by setAction, so every view that reaches this listener carries an
		// ActionItem.
		ActionDispatcher.runAction(activity, (ActionItem) v.getTag(), null);
	}

	private void setAction(View view, ActionItem action) {
		// Parts with no action get neither a tag nor a listener, so they stay inert.
		if (action != null) {
			view.setTag(action);
			view.setOnClickListener(this);
		}
	}

	private void showButton(int id, ButtonInfo info, ActionItem action) {
		Button button = (Button) findViewById(id);
		// A missing or non-showable button is hidden and gets no action.
		if (info == null || !info.showable) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setText(info.buttonText);
		// A disabled button still gets its action tag. While disabled, though, it delivers no
		// clicks.
		button.setEnabled(!info.disable);
		setAction(button, action);
	}

	private void loadImage(ImageView view, String url, int width) {
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, url, width, 0), view,
				activity.loadingDrawable, 0, 0, null, 0);
	}
}
