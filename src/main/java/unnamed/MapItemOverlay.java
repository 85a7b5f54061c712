/*
 * Places one marker on the map for each news item that has coordinates, and handles taps on those
 * markers. The constructor fills the view's overlay item list. A first tap on a marker shows the
 * popup with the item's title and marks that marker selected. A second tap on the selected marker
 * runs the item's default action. Tapping elsewhere on the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client2608000.MapCardActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Arrays;

public final class MapItemOverlay extends ItemizedOverlay {
	private CListMapView mapView;
	private ArrayList items;
	private TextView titleView;
	private GeoPoint points[];

	public MapItemOverlay(CListMapView view, Drawable marker,
			ArrayList items, MapView mapView) {
		super(marker, mapView);
		this.mapView = view;
		this.items = items;
		// Slots in points follow item indexes. Entries that are skipped leave a null slot, and only
		// placed markers go into the overlay item list.
		this.points = new GeoPoint[items.size()];
		for (int i = 0; i < this.points.length; i++) {
			// entries without coordinates get no marker
			if (((NewsItem) items.get(i)).cObject.mapListItem.latitude
					.equals("")
					|| ((NewsItem) items.get(i)).cObject.mapListItem.longitude
							.equals(""))
				continue;
			// Degrees become integer microdegrees, truncated by the cast; a latitude of 30.5 gives
			// 30500000.
			this.points[i] = new GeoPoint((int) (Double
					.parseDouble(((NewsItem) items.get(i)).cObject.mapListItem.latitude) * 1e6),
					(int) (Double.parseDouble(((NewsItem) items.get(i)).cObject.mapListItem.longitude) * 1e6));
			CListMapView.getOverlayItems(view).add(
					new OverlayItem(this.points[i], "", ""));
		}
	}

	@Override
	protected final boolean onTap(int markerIndex) {
		// markerIndex counts only the placed markers; itemIndex is the item whose point that marker
		// shows.
		int itemIndex = Arrays.asList(this.points).indexOf(
				((OverlayItem) CListMapView.getOverlayItems(mapView).get(markerIndex)).getPoint());
		// The selected index holds a marker index, not an item index. For example, with item 1
		// skipped, points is [p0, null, p2] and the overlay items are [p0, p2], so marker 1 maps
		// to item 2.
		if (CListMapView.getSelectedIndex(mapView) == markerIndex) {
			NewsItem entry = (NewsItem) items.get(itemIndex);
			if (entry.actionItems != null && entry.actionItems.size() > 0) {
				ActionItem action = (ActionItem) entry.actionItems.get(0);
				for (int t = 0; t < entry.actionItems.size(); t++) {
					if (((ActionItem) entry.actionItems.get(t)).defaultAction) {
						action = (ActionItem) entry.actionItems.get(t);
						break;
					}
				}
				if (action != null) {
					// The selection is cleared before the action runs, so the next tap on this
					// marker shows the popup again.
					CListMapView.setSelectedIndex(mapView, -1);
					// Action type 0x10 opens MapCardActivity with the item's map entry in the
					// bundle. Any other type goes to ActionDispatcher.
					if (action.actionType == 0x10) {
						Intent intent = new Intent(CListMapView.getActivity(mapView),
								MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", entry.cObject.mapListItem);
						intent.putExtras(bundle);
						CListMapView.getActivity(mapView).startActivity(intent);
					} else
						ActionDispatcher.runActionFromContext(
								CListMapView.getActivity(mapView), action, null);
				}
				// When the item has no action items, the method still reaches the final return
				// true, and the selection is kept.
				return true;
			}

		} else {
			GeoPoint markerPoint = ((OverlayItem) CListMapView.getOverlayItems(mapView).get(markerIndex))
					.getPoint();
			// The popup is re-anchored at the marker's point before it is made visible and given
			// the item's title.
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(),
					new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, markerPoint, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			titleView = (TextView) CListMapView.getPopupView().findViewById(
					R.id.pop_title);
			titleView
					.setText(((NewsItem) items.get(itemIndex)).cObject.mapListItem.title);
			CListMapView.setSelectedIndex(mapView, markerIndex);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint pt, MapView mapView) {
		CListMapView.getPopupView().setVisibility(View.GONE);
		// The popup is hidden before the tap is passed on to the overlay's inherited handling.
		return super.onTap(pt, mapView);
	}
}
