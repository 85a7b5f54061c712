/*
 * Hosts a Baidu MapView under the inflated page layout and connects it to a location client, a
 * locate button and the hosting activity's resume and destroy hooks. init builds all the map
 * objects, then posts MapSetupTask so that further setup runs after init returns. The helper and
 * listener objects reach this view's state only through the static getters and setters. The
 * MapView and the popup view are held statically, so the last init replaces them for every
 * instance. Saved state is a Bundle that holds the frame's own state under "view" and is then
 * passed to saveStateListener.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ListMapPauseHelper;
import unnamed.ListMapRestoreHelper;
import unnamed.MapDestroyListener;
import unnamed.MapItemOverlay;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupTask;
import unnamed.ScreenPage;
import unnamed.StateRestorable;

/**
 * Map list page: the screen's card rows that carry a place (CType 10) as markers on a map, and a
 * button that switches locating the user on and off. One map is shown at a time.
 */
public class CListMapView extends FrameLayout {
	/**
	 * This is shared by all instances: each init replaces it, and prepareLocation works on
	 * whichever map was built last.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ScreenPage screenPage;
	private ArrayList overlayItems = new ArrayList();
	private MapItemOverlay itemOverlay;
	/**
	 * This is -1 while no marker is selected. It changes only through setSelectedIndex.
	 */
	private int selectedIndex = -1;
	private MapController mapController;
	private LocationClient locationClient;
	private LocationData locationData = new LocationData();
	private MyLocationOverlay myLocationOverlay;
	private View locateButton;
	/**
	 * This is read and flipped only through isLocating and setLocating, by the locate button and
	 * location listeners.
	 */
	private boolean locating;
	private Handler handler = new Handler();
	private ListMapPauseHelper pauseHelper = new ListMapPauseHelper(this);
	private ListMapRestoreHelper restoreHelper = new ListMapRestoreHelper(this);
	private StateRestorable saveStateListener = new MapSaveStateListener(this);

	public CListMapView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_clist_map, this);
		setId(R.id.clist_map);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static ScreenPage getScreenPage(CListMapView view) {
		return view.screenPage;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static MapItemOverlay getItemOverlay(CListMapView view) {
		return view.itemOverlay;
	}

	public static void setItemOverlay(CListMapView view, MapItemOverlay overlay) {
		view.itemOverlay = overlay;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getMyLocationOverlay(CListMapView view) {
		return view.myLocationOverlay;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	/** Puts the own-position overlay on the map, once. */
	public static void prepareLocation(CListMapView view) {
		// The contains check keeps repeated locate requests from stacking the same overlay on the
		// map more than once.
		if (!mapView.getOverlays().contains(view.myLocationOverlay))
			mapView.getOverlays().add(view.myLocationOverlay);
	}

	public final void init(BaseActivity activity, ActionItem item, ScreenPage screenPage) {
		this.activity = activity;
		this.screenPage = screenPage;
		// A new MapView is created on every init and stored in the static field.
		mapView = new MapView(activity);
		// Index 0 places the map first among the frame's children, so the inflated controls such
		// as map_locate are drawn on top of it.
		addView(mapView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.mapController = mapView.getController();
		this.myLocationOverlay = new MyLocationOverlay(mapView);
		this.locationClient = new LocationClient(activity);
		this.locationClient.registerLocationListener(new MapLocationListener(this));
		this.locateButton = findViewById(R.id.map_locate);
		this.locateButton.setOnClickListener(new MapLocateClickListener(this));
		// The rest of the setup runs in a later pass of this handler's message loop, after init
		// and the layout pass that follows it.
		handler.post(new MapSetupTask(this));
		// These replace any resume and destroy listeners set earlier on the activity, so only this
		// map page receives those calls.
		activity.setResumeListener(new MapResumeListener(this));
		activity.setDestroyListener(new MapDestroyListener(this));
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Any change away from VISIBLE, whether INVISIBLE or GONE, pauses through pauseHelper.
		// Becoming visible again does nothing here.
		if (visibility != View.VISIBLE)
			pauseHelper.pause();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle state = new Bundle();
		// The frame's own state is kept under "view" so that onRestoreInstanceState can hand it
		// back to the superclass.
		state.putParcelable("view", super.onSaveInstanceState());
		saveStateListener.restoreState(state);
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// This expects the Bundle that onSaveInstanceState built; a state of any other type fails
		// the cast.
		super.onRestoreInstanceState(((Bundle) state).getParcelable("view"));
		restoreHelper.restoreState((Bundle) state);
	}
}
