/*
 * Receives map SDK callbacks about network and permission state, logs each state code, and warns
 * the user with a long toast through the application instance. A permission state of 0 also clears
 * MyApplication.permissionGranted; any other permission state is only logged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2608000.MyApplication;
import cn.ralrotra.client2608000.R;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralListener implements MKGeneralListener {
    @Override
    public void onGetNetworkState(int state) {
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + state);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error_toast), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetPermissionState(int state) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + state);
        if(state == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error_toast), Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
        }
    }
}
