/*
 * Sets up the map for the view's screen page. It centers on the first card item at zoom 14 and
 * adds a MapItemOverlay with a marker for each located item. It also attaches a hidden popup view,
 * which MapItemOverlay shows on a tap.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {

	private CListMapView mapView;

	public MapSetupTask(CListMapView view) {
		this.mapView = view;
	}

	public final void run() {
		// The first card item must exist and have numeric coordinates, or this throws. Unlike
		// MapItemOverlay, this code does not skip empty values.
		GeoPoint center = new GeoPoint(
				(int) (Double
						.parseDouble(((NewsItem) CListMapView.getScreenPage(mapView).cItems
								.get(0)).cObject.mapListItem.latitude) * 1E6),
				(int) (Double
						.parseDouble(((NewsItem) CListMapView.getScreenPage(mapView).cItems
								.get(0)).cObject.mapListItem.longitude) * 1E6));
		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(center);
		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable marker = mapView.getResources().getDrawable(R.drawable.poi_other);
		// Setting bounds from the drawable's intrinsic size gives the marker its natural size;
		// otherwise its drawing rectangle stays empty.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		MapItemOverlay itemOverlay = new MapItemOverlay(mapView, marker,
				CListMapView.getScreenPage(mapView).cItems,
				CListMapView.getMapView());
		CListMapView.setItemOverlay(mapView, itemOverlay);
		CListMapView.getMapView().getOverlays()
				.add(CListMapView.getItemOverlay(mapView));
		// This must follow the overlay's construction, because the constructor fills the overlay
		// item list that is added here.
		CListMapView.getItemOverlay(mapView).addItem(
				CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();

		CListMapView.setPopupView(CListMapView.getActivity(mapView)
				.getLayoutInflater().inflate(R.layout.popupview_sitem, null));
		// The popup is added with no point. MapItemOverlay later anchors it at a tapped marker.
		CListMapView.getMapView().addView(
				CListMapView.getPopupView(),
				new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
