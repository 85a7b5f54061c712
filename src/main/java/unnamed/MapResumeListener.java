/*
 * On its callback, resumes the map view returned by the static getter.
 */
package unnamed;

import cn.ralrotra.client2608000.view.CListMapView;

public final class MapResumeListener implements Callback {

	public MapResumeListener(CListMapView view) {

	}

	@Override
	public final void onAction() {
		CListMapView.getMapView().onResume();
	}

}
