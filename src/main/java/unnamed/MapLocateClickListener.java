/*
 * Toggles location tracking on tap by posting MapLocationToggleTask to the map view's handler,
 * rather than doing the work inside the click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.CListMapView;

public final class MapLocateClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public MapLocateClickListener(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(mapView).post(new MapLocationToggleTask(this));
	}

}
