/*
 * Builds the album screen by inflating the gallery layout into itself. It then stores in the
 * AlbumActivity the picture list from the piclist extra, the gallery, the title view and an
 * adapter over that list. The title starts as "1/" plus the total, and a page-select listener
 * updates it as the gallery moves.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.AlbumActivity;
import unnamed.R;

public final class AlbumLayout extends RelativeLayout {

	final AlbumActivity activity;

	public AlbumLayout(AlbumActivity owner, Context context) {
		super(context);
		this.activity = owner;

		LayoutInflater.from(context).inflate(R.layout.gallery, this);

		// The piclist extra must be present, because its length is read for the title and by the
		// adapter.
		AlbumActivity.setItems(activity, activity.getIntent()
				.getStringArrayExtra("piclist"));

		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.gallery));

		AlbumActivity.setTitleView(activity, (TextView) findViewById(R.id.title));
		AlbumActivity.getTitleView(activity).setText(
				"1/" + AlbumActivity.getItems(activity).length);
		AlbumActivity.setAdapter(activity,
				new AlbumImageAdapter(activity, activity, AlbumActivity.getItems(activity)));
		AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(
				new AlbumPageSelectListener(this, owner));
		activity.setTitleBar(null, null);
	}
}
