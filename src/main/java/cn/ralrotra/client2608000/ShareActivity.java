/*
 * onCreate reads the item and title and lists three fixed choices. onItemClick turns positions 0
 * and 1 into share actions 104 and 105 on the value from item.copy(), and hands that to
 * ActionDispatcher. Position 2 builds a plain-text ACTION_SEND and offers it through a chooser.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/**
 * Share screen for an item ("ActionItem", "Title", optional "Description" and "ImageURL"): to
 * WeChat friends or moments (the app's share actions 104 and 105, which check that WeChat is
 * there), or to another app as text.
 */
public class ShareActivity extends Activity implements AdapterView.OnItemClickListener {
	private ActionItem item;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both extras are read once here. The title heads the screen, names each WeChat share and
		// is the subject of the text share.
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		title = getIntent().getStringExtra("Title");
		setTitle(title);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] {
				getString(R.string.share_wx_friend), getString(R.string.share_wx_moments), getString(R.string.share_other) }));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 and 1 are the two WeChat rows. Their order in onCreate must match 104 +
		// position.
		if (position < 2) {
			// WechatShareTask shares the item's source address, titled, with the picture as thumb.
			ActionItem share = item.copy();
			// Position 0 gives 104 (friends) and position 1 gives 105 (moments).
			share.actionType = 104 + position;
			share.actionName = title;
			// Only extras that are present replace the item's description and picture; absent ones
			// leave the item's own values.
			if (getIntent().hasExtra("Description"))
				share.description = getIntent().getStringExtra("Description");
			if (getIntent().hasExtra("ImageURL"))
				share.img = getIntent().getStringExtra("ImageURL");
			ActionDispatcher.runAction(this, share, null);
		} else {
			Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
			send.putExtra(Intent.EXTRA_SUBJECT, title);
			// The text is the title, a space, then the sourceId: title "Sale" with sourceId "123"
			// sends "Sale 123".
			send.putExtra(Intent.EXTRA_TEXT, title + " " + item.sourceId);
			// Wrapping in a chooser always asks the user, even when a default app is set for text.
			startActivity(Intent.createChooser(send, title));
		}
	}
}
