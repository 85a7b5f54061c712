/*
 * Lets the user check pictures in one album and hands the merged pick back to the caller.
 * bindAlbum must run first: it marks the album slots already picked, then wires the grid and the
 * done button. Taps flip a slot's Boolean, and done builds the result from the earlier picks and
 * the checked slots.
 */
package cn.ralrotra.client2608000.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;

import unnamed.AlbumGridAdapter;
import unnamed.LabelledLists;
import unnamed.ParcelableItem;

/**
 * The pictures of one album to pick from. A tap checks or unchecks a picture; done returns result
 * 50000 with "SelectedPics": the pictures picked before in other albums, the ones checked here,
 * and the add cell (type 3) last.
 */
public class WeShopAlbumView extends LinearLayout implements AdapterView.OnItemClickListener, View.OnClickListener {
	private BaseActivity activity;
	private LabelledLists album;
	// The pictures picked so far (ParcelableItem).
	private ArrayList selected;
	private AlbumGridAdapter adapter;

	public WeShopAlbumView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.view_weshop_album, this);
	}

	public void bindAlbum(BaseActivity activity, LabelledLists album, ArrayList selected) {
		this.album = album;
		this.selected = selected;
		activity.setTitleBar(album.title, null);
		// Slot 0 of album.labels and album.values is not a grid cell. A picture found there (index
		// 0) or not found at all (-1) is therefore left unmarked.
		for (int i = 0; i < selected.size(); i++) {
			int index = album.labels.indexOf(Integer.valueOf(((ParcelableItem) selected.get(i)).picId));
			if (index > 0)
				album.values.set(index, Boolean.TRUE);
		}
		GridView grid = (GridView) findViewById(R.id.weshop_album_grid);
		adapter = new AlbumGridAdapter(activity, album);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.weshop_album_done).setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Grid position p maps to slot p + 1 of album.values, because slot 0 is not shown. The
		// adapter then redraws the new check state.
		album.values.set(position + 1, Boolean.valueOf(!((Boolean) album.values.get(position + 1)).booleanValue()));
		adapter.notifyDataSetChanged();
	}

	/** Done. */
	@Override
	public void onClick(View v) {
		ArrayList pictures = new ArrayList();
		for (int i = 0; i < selected.size(); i++) {
			ParcelableItem item = (ParcelableItem) selected.get(i);
			// Earlier type-1 picks that are not in this album's slots 1 and up are kept first.
			// Picks from this album come back only if they are still checked. Items of any other
			// type, such as an old add cell, are dropped.
			if (item.type == 1 && album.labels.indexOf(Integer.valueOf(item.picId)) <= 0)
				pictures.add(item);
		}
		// Example: earlier picks 7 and 12, with labels 12 and 15 in slots 1 and 2 and both
		// checked, give 7, 12, 15 and then the add cell.
		for (int i = 1; i < album.labels.size(); i++)
			if (((Boolean) album.values.get(i)).booleanValue())
				pictures.add(picture(((Integer) album.labels.get(i)).intValue()));
		ParcelableItem addCell = new ParcelableItem();
		addCell.type = 3;
		pictures.add(addCell);
		activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", pictures));
		activity.finish();
	}

	/** The picked picture with this image id, or a new one. */
	private ParcelableItem picture(int picId) {
		// Reusing the earlier ParcelableItem keeps whatever else it carries; a picture new to the
		// pick gets only its type and id.
		for (int i = 0; i < selected.size(); i++)
			if (((ParcelableItem) selected.get(i)).type == 1 && ((ParcelableItem) selected.get(i)).picId == picId)
				return (ParcelableItem) selected.get(i);
		ParcelableItem item = new ParcelableItem();
		item.type = 1;
		item.picId = picId;
		return item;
	}
}
