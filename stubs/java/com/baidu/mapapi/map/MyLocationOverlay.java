package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: the user's own position on the map, drawn by MapView as a dot
 * once data is set.
 */
public class MyLocationOverlay extends Overlay {
	LocationData data;
	boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	/**
	 * Only sets a flag; unlike the SDK, no compass sensor is read.
	 */
	public boolean enableCompass() {
		compass = true;
		return true;
	}

	public void disableCompass() {
		compass = false;
	}
}
