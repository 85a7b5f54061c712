/*
 * Opens the phone dialer with the map card's phone number when the call button is tapped; the
 * number is read from MapCardActivity's card data at tap time, not when the listener is built.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2608000.MapCardActivity;

final class CallPhoneClickListener implements View.OnClickListener {
    private MapCardInitializer initializer;

    CallPhoneClickListener(MapCardInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCardData(this.initializer.activity).phone);
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        this.initializer.activity.startActivity(intent);
    }
}
