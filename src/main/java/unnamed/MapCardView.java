/*
 * Inflates the map card layout into itself and registers each of its views with MapCardActivity
 * through static setters. loadContent is called last, after every view is registered, so anything
 * it starts can read those views through the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.MapCardActivity;
import cn.ralrotra.client2608000.R;

public final class MapCardView extends LinearLayout {
    public MapCardView(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.map_card, this);
        MapCardActivity.setMapImageView(activity, (ImageView)findViewById(R.id.mapImageView));
        MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.title));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.address));
        MapCardActivity.setHoursView(activity, (TextView)findViewById(R.id.businessHours));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.phoneNo));
        MapCardActivity.setCallButtonLayout(activity, (RelativeLayout)findViewById(R.id.callButtonLayout));
        MapCardActivity.loadContent(activity);
    }
}
