/*
 * Defers map setup: when run, it calls MyApplication.initMap for the held application with false
 * as the flag.
 */
package unnamed;

import cn.ralrotra.client2608000.MyApplication;

public final class MapInitRunnable implements Runnable {
    private MyApplication application;

    public MapInitRunnable(MyApplication application) {
        this.application = application;
    }

    public void run() {
        MyApplication.initMap(this.application, false);
    }
}
