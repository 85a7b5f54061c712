/*
 * Fills the map card screen once its views are registered. It loads a map image for the card's
 * location, center and zoom into the map view, copies the name, address, hours and phone into
 * their text views, wires the call button, and puts the card name in the title bar. The card data
 * is read from MapCardActivity each time, not held here.
 */
package unnamed;

import cn.ralrotra.client2608000.MapCardActivity;

public final class MapCardInitializer implements Runnable {
    final MapCardActivity activity;

    public MapCardInitializer(MapCardActivity activity) {
        this.activity = activity;
    }
        
    @Override
    public void run() {
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildMapUrl(this.activity, MapCardActivity.getCardData(this.activity).latLon,
            MapCardActivity.getMapCenter(this.activity), MapCardActivity.getMapZoom(this.activity)), MapCardActivity.getMapImageView(this.activity),
            this.activity.defaultImage, 0, 0, null, 0);
        MapCardActivity.getNameView(this.activity).setText(MapCardActivity.getCardData(this.activity).name);
        MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCardData(this.activity).address);
        MapCardActivity.getHoursView(this.activity).setText(MapCardActivity.getCardData(this.activity).hours);
        MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCardData(this.activity).phone);
        // The listener receives this runnable and reads the phone number from the activity only
        // when tapped.
        MapCardActivity.getCallButton(this.activity).setOnClickListener(new CallPhoneClickListener(this));
        this.activity.setTitleBar(MapCardActivity.getCardData(this.activity).name, null);
    }
}
