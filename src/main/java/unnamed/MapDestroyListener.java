/*
 * On destroy, stops the location client when one exists, then destroys the map view returned by
 * the static getter.
 */
package unnamed;

import cn.ralrotra.client2608000.view.CListMapView;

public final class MapDestroyListener implements DestroyCallback {

	private CListMapView mapView;

	public MapDestroyListener(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(mapView) != null)
			CListMapView.getLocationClient(mapView).stop();
		CListMapView.getMapView().destroy();
	}
}
