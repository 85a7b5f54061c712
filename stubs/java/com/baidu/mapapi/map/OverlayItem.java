package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK: one marker of an ItemizedOverlay.
 */
public class OverlayItem {
	private final GeoPoint point;

	/**
	 * title and snippet are dropped here; the SDK keeps them.
	 */
	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
