package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK: moves and zooms its MapView. Moves happen at once, without
 * animation.
 */
public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * Any level is kept and returned without clamping, unlike the SDK.
	 */
	public int setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.invalidate();
		return zoom;
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
		mapView.requestLayout();
		mapView.invalidate();
	}

	public void enableClick(boolean enabled) {
		mapView.clickable = enabled;
	}

	/** Centres the map on point, then sends message, if any, as the end of the move. */
	public void animateTo(GeoPoint point, Message message) {
		setCenter(point);
		if (message != null)
			message.sendToTarget();
	}
}
