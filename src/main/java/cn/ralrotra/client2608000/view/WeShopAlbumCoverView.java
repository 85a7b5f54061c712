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

/**
 * Lists image buckets from external storage, each with the ids of its mini thumbnails.
 */
public class WeShopAlbumCoverView extends LinearLayout {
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

		// The MediaStore queries run on the calling thread, inside init.
		List buckets = this.loadAlbumBuckets();
		AlbumListAdapter adapter = new AlbumListAdapter(
		        this, buckets, this.activity);
		this.albumList.setAdapter(adapter);

		// Hidden while this page is shown.
		this.activity.actionButton.setVisibility(View.INVISIBLE);
	}

	private List loadAlbumBuckets() {
		List localImages = new ArrayList();

		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		ContentResolver cr = this.activity.getContentResolver();
        Cursor cursor = null;
        try {
            // 先判断图片格式，然后将分类读取出来
            String[] projection =
                    new String[] { "distinct " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

            // Four values for the four "?" placeholders in where; counts and order must match.
            String[] args = { "image/jpeg", "image/bmp", "image/png", "image/gif" };
            final String where = MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=?";
            // The "distinct" prefix in the projection returns each bucket name once. Rows are
            // ordered by file path.
            cursor = cr.query(uri, projection, where, args, MediaStore.Images.Media.DATA + " asc");
        } catch (Exception ex) {
            ex.printStackTrace();
            cursor = null;
        }

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					LabelledLists ai = new LabelledLists();
					ai.title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

					Uri thumb_uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
					String[] thumb_projection = new String[] {
							MediaStore.Images.Thumbnails._ID,
							MediaStore.Images.Thumbnails.KIND,
							MediaStore.Images.Thumbnails.DATA,
							MediaStore.Images.Thumbnails.IMAGE_ID };

					// Selects thumbnails whose image belongs to this bucket. The bucket name is
					// bound as an argument, not spliced into the SQL.
					String where = MediaStore.Images.Thumbnails.IMAGE_ID + " in "
							+ "(select " + MediaStore.Images.Media._ID
							+ " from " + "images" + " where "
							+ MediaStore.Images.Media.BUCKET_DISPLAY_NAME
							+ "=?)";
					String[] whereArgs = { ai.title };
                    Cursor thumb_cursor = null;
                    try {
                        thumb_cursor = cr.query(thumb_uri, thumb_projection, where, whereArgs,
                                MediaStore.Images.Thumbnails.IMAGE_ID + " desc");
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        thumb_cursor = null;
                    }

					if (thumb_cursor != null) {
						ai.labels = new ArrayList();
						ai.values = new ArrayList();
						// A fixed leading entry (0, false) comes before the real ids, so a bucket
						// with n mini thumbnails has n+1 labels. labels and values stay parallel.
						ai.labels.add(Integer.valueOf(0));
						ai.values.add(Boolean.valueOf(false));

						if (thumb_cursor.moveToFirst()) {
							do {
								int image_id = thumb_cursor.getInt(thumb_cursor
										.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));

								// Only MINI_KIND thumbnails are collected; other kinds are
								// skipped.
								if (thumb_cursor
										.getInt(thumb_cursor
												.getColumnIndex(MediaStore.Images.Thumbnails.KIND)) == MediaStore.Images.Thumbnails.MINI_KIND) {
									ai.labels.add(Integer.valueOf(image_id));
									ai.values.add(Boolean.valueOf(false));
								}
							} while (thumb_cursor.moveToNext());
						}
						thumb_cursor.close();
					}

					// The "Camera" bucket always goes first, even with no thumbnails. Other
					// buckets are kept only with at least one thumbnail, which means a size over 1
					// because of the leading entry. A bucket whose thumbnail query failed, as for
					// one without a name (pictures in the storage root), has no labels and is left out.
					if ("Camera".equals(ai.title)) {
						localImages.add(0, ai);
					} else if (ai.labels != null && ai.labels.size() > 1) {
						localImages.add(ai);
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return localImages;
	}
}
