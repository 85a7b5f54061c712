/*
 * Adapts a list of FavoriteUser entries for an AbsListView, showing each entry's headUrl image in
 * a square ImageView. getView builds or recycles the ImageView, sizes it to one eighth of the
 * activity width and asks the activity's image loader to fill it at that size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

import java.util.ArrayList;

// 查看笔记图片的数据适配器
public final class ImagePreviewAdapter extends BaseAdapter {
	public ImagePreviewAdapter(WeShopDetailPageView pageView, ArrayList photos) {
		super();
		this.pageView = pageView;
		this.items = photos;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FavoriteUser info = (FavoriteUser)this.items.get(position);
		
		// A null entry returns convertView unchanged, which is null when nothing is being
		// recycled.
		if (info == null) {
			return convertView;
		}

		AbsListView.LayoutParams params = null;
		ImageView imageView = null;

		if (convertView == null) {
			imageView = new ImageView(WeShopDetailPageView.getActivity(this.pageView));
			// The ImageView is its own tag, so the recycle branch can fetch it back from any
			// convertView this method created.
			imageView.setTag(imageView);
			convertView = imageView;
		} else {
			imageView = (ImageView)convertView.getTag();
		}
		
		// An activity width of 720 gives a 90 by 90 pixel cell; the same size is passed on to
		// loadImage.
		params = new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).width / 8, WeShopDetailPageView.getActivity(this.pageView).width / 8);
		imageView.setLayoutParams(params);
		
		WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), info.headUrl, imageView, null, WeShopDetailPageView.getActivity(this.pageView).width / 8, WeShopDetailPageView.getActivity(this.pageView).width / 8, null, 0);
		
		return convertView;
	}

	// 要展示的图片列表
	private ArrayList items;

	// 原始视图
	private WeShopDetailPageView pageView;
}
