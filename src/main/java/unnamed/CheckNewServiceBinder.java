/*
 * A plain Binder for CheckNewService; the service argument is not kept.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2608000.CheckNewService;

public class CheckNewServiceBinder extends Binder {
    public CheckNewServiceBinder(CheckNewService checkNewService) {
        super();
    }
}
