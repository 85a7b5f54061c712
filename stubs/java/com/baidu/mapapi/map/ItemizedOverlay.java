package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK: a set of markers drawn with one drawable. A tap on the map is
 * offered to each overlay; one that hits a marker calls onTap with the marker's index.
 */
public abstract class ItemizedOverlay extends Overlay {
	final Drawable marker;
	final ArrayList items = new ArrayList();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List items) {
		this.items.addAll(items);
	}

	protected boolean onTap(int index) {
		return false;
	}

	/** Hits the marker whose drawable, standing on its point, covers the tapped point. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		Rect bounds = marker.getBounds();
		for (int i = items.size() - 1; i >= 0; i--) {
			Point p = mapView.toPixels(((OverlayItem) items.get(i)).getPoint());
			if (Math.abs(tap.x - p.x) <= bounds.width() / 2 && tap.y <= p.y && tap.y >= p.y - bounds.height())
				return onTap(i);
		}
		return false;
	}
}
