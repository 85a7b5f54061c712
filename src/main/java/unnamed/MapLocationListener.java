/*
 * Receives location fixes from the location client and moves the map to them.
 */
package unnamed;

import cn.ralrotra.client2608000.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {

	private CListMapView mapView;

	public MapLocationListener(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// Null fixes are ignored. Each fix's latitude, longitude, radius and direction are copied
		// into the view's location data. That data is given to the my-location overlay before the
		// map refreshes.
		if (location != null) {
			CListMapView.getLocationData(mapView).latitude = location
					.getLatitude();
			CListMapView.getLocationData(mapView).longitude = location
					.getLongitude();
			CListMapView.getLocationData(mapView).accuracy = location
					.getRadius();
			CListMapView.getLocationData(mapView).direction = location
					.getDerect();
			CListMapView.getMyLocationOverlay(mapView).setData(
					CListMapView.getLocationData(mapView));
			CListMapView.getMapView().refresh();
			// Animates the map to the fix in integer microdegrees, passing the animation call a
			// message with what 1 from the view's handler.
			CListMapView.getMapController(mapView)
					.animateTo(
							new GeoPoint(
									(int) (CListMapView.getLocationData(mapView).latitude * 1e6),
									(int) (CListMapView.getLocationData(mapView).longitude * 1e6)),
							CListMapView.getHandler(mapView).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
