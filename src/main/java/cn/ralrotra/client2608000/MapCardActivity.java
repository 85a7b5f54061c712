/*
 * Shows one place from the map list on a card. onCreate copies the StoreLocation from the extras
 * into CardData and puts a MapCardView in contentLayout. The static setters store its views, and
 * loadContent posts MapCardInitializer, which reads them back through the getters. The views must
 * be set before loadContent is called. The getters also give the map's centre and zoom.
 */
package cn.ralrotra.client2608000;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardInitializer;
import unnamed.MapCardView;
import unnamed.StoreLocation;

/**
 * Card of one place from the map list (extra "mapitem", a StoreLocation): a map image around it,
 * its name, address, transport notes and phone, and a button that dials the phone.
 */
public class MapCardActivity extends BaseActivity {
	private ImageView mapImageView;
	private TextView nameView;
	private TextView addressView;
	private TextView hoursView;
	private TextView phoneView;
	private RelativeLayout callButtonLayout;
	/**
	 * Filled once in onCreate, before the card view is built.
	 */
	private CardData cardData = new CardData();

	/** What the card shows. */
	public static final class CardData {
		public String latLon;
		public String name;
		public String address;
		public String hours;
		public String phone;
	}

	public static void setMapImageView(MapCardActivity activity, ImageView view) {
		activity.mapImageView = view;
	}

	public static void setNameView(MapCardActivity activity, TextView view) {
		activity.nameView = view;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static void setHoursView(MapCardActivity activity, TextView view) {
		activity.hoursView = view;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static void setCallButtonLayout(MapCardActivity activity, RelativeLayout view) {
		activity.callButtonLayout = view;
	}

	/** Fills the card on the UI thread, after the views are set. */
	public static void loadContent(MapCardActivity activity) {
		// Posting delays the fill until the current work on the UI thread, such as building the
		// view, has finished.
		activity.handler.post(new MapCardInitializer(activity));
	}

	public static TextView getNameView(MapCardActivity activity) {
		return activity.nameView;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static TextView getHoursView(MapCardActivity activity) {
		return activity.hoursView;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static View getCallButton(MapCardActivity activity) {
		return activity.callButtonLayout;
	}

	public static CardData getCardData(MapCardActivity activity) {
		return activity.cardData;
	}

	/** The map is centred on the place itself. */
	public static String getMapCenter(MapCardActivity activity) {
		return activity.cardData.latLon;
	}

	public static int getMapZoom(MapCardActivity activity) {
		// Every card uses the same zoom level, 15.
		return 15;
	}

	public static ImageView getMapImageView(MapCardActivity activity) {
		return activity.mapImageView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StoreLocation place = (StoreLocation) getIntent().getSerializableExtra("mapitem");
		// "latitude,longitude", for example "31.2,121.5".
		cardData.latLon = place.latitude + "," + place.longitude;
		cardData.name = place.title;
		cardData.address = place.address;
		// The transport notes go into the hours field.
		cardData.hours = place.vehicle;
		cardData.phone = place.telephone;
		contentLayout.removeAllViews();
		contentLayout.addView(new MapCardView(this, this));
	}
}
