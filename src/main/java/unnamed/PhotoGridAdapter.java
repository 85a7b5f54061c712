/*
 * Adapts a list of image path strings for a photo grid. Each cell is inflated from
 * module_grid_cell, and its item_photo ImageView is stretched to the activity width with a height
 * of 0.739 times that width. The image is requested through ApiClient.buildImageUrl at that size,
 * and the activity's image loader then fills the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

import java.util.List;

// 笔记图片的数据适配器
public final class PhotoGridAdapter extends BaseAdapter {
	public PhotoGridAdapter(WeShopDetailPageView pageView, List photos) {
		super();
		this.pageView = pageView;
		this.urls = photos;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.pageView));
	}
	
	@Override
	public final int getCount() {
		return urls.size();
	}

	@Override
	public final Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView holder = null;
		
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.module_grid_cell, null);
			
			holder = (ImageView)convertView.findViewById(R.id.item_photo);
			// Tagging the cell with its ImageView lets recycled cells skip findViewById.
			convertView.setTag(holder);
		} else {
			holder = (ImageView)convertView.getTag();
		}
		
		holder.getLayoutParams().width = WeShopDetailPageView.getActivity(this.pageView).width;
		// A width of 720 gives a height of 720 * 739 / 1000 = 532 after integer division.
		holder.getLayoutParams().height = WeShopDetailPageView.getActivity(this.pageView).width * 739 / 1000;
		// CENTER_CROP fills the fixed box and trims whatever overflows it.
		holder.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		// The same width and height go into the URL, and the activity's loadingDrawable is passed
		// along with the target view.
		WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), ApiClient.buildImageUrl(WeShopDetailPageView.getActivity(this.pageView), (String)this.urls.get(position), WeShopDetailPageView.getActivity(this.pageView).width, WeShopDetailPageView.getActivity(this.pageView).width * 739 / 1000), holder, WeShopDetailPageView.getActivity(this.pageView).loadingDrawable, 0, 0, null, 0);
		
		return convertView;
	}

	private LayoutInflater inflater;
	
	private WeShopDetailPageView pageView;
	
	private List urls;
}
