package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map view. It keeps its centre, zoom and overlays, draws the
 * markers and the own-position dot on a plain background (no map tiles), places its child views at
 * their points, and offers taps to its overlays.
 */
public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable = true;
	private final ArrayList overlays = new ArrayList();
	private final MapController controller = new MapController(this);

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	/** The stand-in draws no zoom buttons. */
	public void setBuiltInZoomControls(boolean on) {
	}

	/**
	 * Empty here, while the SDK's view pauses and resumes its map engine.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("map_lat", center.getLatitudeE6());
		state.putInt("map_lon", center.getLongitudeE6());
		state.putInt("map_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		center = new GeoPoint(state.getInt("map_lat"), state.getInt("map_lon"));
		zoom = state.getInt("map_zoom", zoom);
	}

	/** Pixels per degree at the current zoom, 256 pixels around the world at zoom 0. */
	private double scale() {
		// A linear degree-to-pixel scale, not the SDK's Mercator projection. At zoom 12 it is 256
		// * 4096 / 360, about 2913 pixels per degree.
		return 256.0 * (1 << zoom) / 360.0;
	}

	Point toPixels(GeoPoint p) {
		return new Point(getWidth() / 2 + (int) ((p.getLongitudeE6() - center.getLongitudeE6()) / 1e6 * scale()),
				getHeight() / 2 - (int) ((p.getLatitudeE6() - center.getLatitudeE6()) / 1e6 * scale()));
	}

	private GeoPoint fromPixels(float x, float y) {
		return new GeoPoint(center.getLatitudeE6() - (int) ((y - getHeight() / 2) / scale() * 1e6),
				center.getLongitudeE6() + (int) ((x - getWidth() / 2) / scale() * 1e6));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!clickable)
			return false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint point = fromPixels(event.getX(), event.getY());
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i) instanceof ItemizedOverlay && ((ItemizedOverlay) overlays.get(i)).onTap(point, this))
					break;
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFFE8E4D8);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (Object overlay : overlays) {
			if (overlay instanceof ItemizedOverlay) {
				ItemizedOverlay items = (ItemizedOverlay) overlay;
				for (Object item : items.items) {
					Point p = toPixels(((OverlayItem) item).getPoint());
					canvas.save();
					canvas.translate(p.x - items.marker.getBounds().width() / 2, p.y - items.marker.getBounds().height());
					items.marker.draw(canvas);
					canvas.restore();
				}
			} else if (overlay instanceof MyLocationOverlay && ((MyLocationOverlay) overlay).data != null) {
				LocationData data = ((MyLocationOverlay) overlay).data;
				Point p = toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
				paint.setColor(Color.BLUE);
				canvas.drawCircle(p.x, p.y, 8, paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	/** A child with a point stands centred on it with its bottom there; others sit at the top left. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			GeoPoint point = child.getLayoutParams() instanceof LayoutParams ? ((LayoutParams) child.getLayoutParams()).point : null;
			Point p = point == null ? new Point(child.getMeasuredWidth() / 2, child.getMeasuredHeight()) : toPixels(point);
			child.layout(p.x - child.getMeasuredWidth() / 2, p.y - child.getMeasuredHeight(),
					p.x + child.getMeasuredWidth() / 2, p.y);
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
		}
	}
}
