/*
 * Lists the device's image buckets together with their thumbnail image ids. init stores the albums
 * passed in, builds one LabelledLists per media-store bucket through loadAlbumBuckets, gives that
 * list to an AlbumListAdapter on the list view, and hides the activity's action button.
 * loadAlbumBuckets runs one query for the bucket names and then one thumbnail query per bucket,
 * all on the calling thread.
 */
package cn.ralrotra.client2608000.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumListAdapter;
import unnamed.LabelledLists;

public class WeShopAlbumCoverView extends LinearLayout {
	/**
	 * Stored as given and exposed through getAlbums; the list view is filled from the media-store
	 * buckets instead.
	 */
	private ArrayList albums;
	private BaseActivity activity;
	private ListView albumList;

	public static ArrayList getAlbums(WeShopAlbumCoverView view) {
		return view.albums;
	}

	public WeShopAlbumCoverView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_weshop_cover, this);
	}

	public final void init(BaseActivity activity, ArrayList albums) {
		this.activity = activity;
		this.albums = albums;

		this.albumList = (ListView) this.findViewById(R.id.list_view_album);

		List buckets = this.loadAlbumBuckets();
		this.albumList.setAdapter(new AlbumListAdapter(
		        this, buckets, this.activity));

		// INVISIBLE hides the button but keeps its space in the layout.
		this.activity.actionButton.setVisibility(View.INVISIBLE);
	}

	private List loadAlbumBuckets() {
		List buckets = new ArrayList();

		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		ContentResolver resolver = this.activity.getContentResolver();
        Cursor cursor = null;
        try {
            // 先判断图片格式，然后将分类读取出来
            String[] projection =
                    new String[] { "distinct " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

            // Only images with one of these four MIME types are counted; the "distinct " prefix in
            // the projection returns each bucket name once, ordered by file path.
            String[] args = { "image/jpeg", "image/bmp", "image/png", "image/gif" };
            final String where = MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=?";
            cursor = resolver.query(uri, projection, where, args, MediaStore.Images.Media.DATA + " asc");
        } catch (Exception ex) {
            ex.printStackTrace();
            // If the query throws, the cursor stays null and an empty list is returned.
            cursor = null;
        }

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					LabelledLists album = new LabelledLists();
					album.title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

					Uri thumbUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
					String[] thumbProjection = new String[] {
							MediaStore.Images.Thumbnails._ID,
							MediaStore.Images.Thumbnails.KIND,
							MediaStore.Images.Thumbnails.DATA,
							MediaStore.Images.Thumbnails.IMAGE_ID };

					// Selects thumbnails whose image id belongs to an image in this bucket,
					// matched by display name, with the highest image id first.
					String where = MediaStore.Images.Thumbnails.IMAGE_ID + " in "
							+ "(select " + MediaStore.Images.Media._ID
							+ " from " + "images" + " where "
							+ MediaStore.Images.Media.BUCKET_DISPLAY_NAME
							+ "=?)";
					String[] whereArgs = { album.title };
                    Cursor thumbCursor = null;
                    try {
                        thumbCursor = resolver.query(thumbUri, thumbProjection, where, whereArgs,
                                MediaStore.Images.Thumbnails.IMAGE_ID + " desc");
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        thumbCursor = null;
                    }

					if (thumbCursor != null) {
						album.labels = new ArrayList();
						album.values = new ArrayList();
						// labels and values are parallel lists that start with a 0 and false entry
						// before any thumbnail; a bucket of three images, each with a mini and a
						// micro thumbnail, ends with four labels.
						album.labels.add(Integer.valueOf(0));
						album.values.add(Boolean.valueOf(false));

						if (thumbCursor.moveToFirst()) {
							do {
								int imageId = thumbCursor.getInt(thumbCursor
										.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));

								// Only MINI_KIND thumbnails are kept; other kinds for the same
								// image are skipped.
								if (thumbCursor
										.getInt(thumbCursor
												.getColumnIndex(MediaStore.Images.Thumbnails.KIND)) == MediaStore.Images.Thumbnails.MINI_KIND) {
									album.labels.add(Integer.valueOf(imageId));
									album.values.add(Boolean.valueOf(false));
								}
							} while (thumbCursor.moveToNext());
						}
						thumbCursor.close();
					}

					// The "Camera" bucket always goes first, even with no thumbnails. Other
					// buckets are kept only with at least one thumbnail, which means a size over 1
					// because of the leading entry. A bucket whose thumbnail query failed, as for
					// one without a name (pictures in the storage root), has no labels and is left out.
					if ("Camera".equals(album.title)) {
						buckets.add(0, album);
					} else if (album.labels != null && album.labels.size() > 1) {
						buckets.add(album);
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return buckets;
	}
}
