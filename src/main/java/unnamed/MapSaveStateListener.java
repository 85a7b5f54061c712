/*
 * restoreState passes the given bundle to the map view's onSaveInstanceState, so the map writes
 * its own state into that bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2608000.view.CListMapView;

public final class MapSaveStateListener implements StateRestorable {

	public MapSaveStateListener(CListMapView view) {

	}

	@Override
	public final void restoreState(Bundle savedInstanceState) {
		CListMapView.getMapView().onSaveInstanceState(savedInstanceState);
	}
}
