/*
 * Flips the map view's locating flag, then applies the new state. When on, it starts the client if
 * needed, requests a location, enables the compass and shows the pressed button. When off, it
 * stops the client if running, disables the compass and restores the normal button.
 */
package unnamed;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.CListMapView;

final class MapLocationToggleTask implements Runnable {

	private MapLocateClickListener listener;

	MapLocationToggleTask(MapLocateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		CListMapView.setLocating(listener.mapView,
				!CListMapView.isLocating(listener.mapView));
		if (CListMapView.isLocating(listener.mapView)) {
			// The isStarted checks keep the client from being started while already running or
			// stopped while not running.
			if (!CListMapView.getLocationClient(listener.mapView).isStarted())
				CListMapView.getLocationClient(listener.mapView).start();
			CListMapView.prepareLocation(listener.mapView);
			CListMapView.getLocationClient(listener.mapView).requestLocation();
			CListMapView.getMyLocationOverlay(listener.mapView)
					.enableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(
					R.drawable.icon_location_pressed);
		} else {
			if (CListMapView.getLocationClient(listener.mapView).isStarted())
				CListMapView.getLocationClient(listener.mapView).stop();
			CListMapView.getMyLocationOverlay(listener.mapView)
					.disableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(
					R.drawable.icon_location);
		}
	}

}
