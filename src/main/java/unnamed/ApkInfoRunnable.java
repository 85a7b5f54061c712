/*
 * Reads the package archive at path with its meta-data and asks ApkChecker for a channel from that
 * info. When a channel is found, the checker handles it. Whether or not one is found, it then
 * posts a message with what = 2 and the path to the checker's handler.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Message;

final class ApkInfoRunnable implements Runnable {
    private ApkChecker checker;
    private String path;

    ApkInfoRunnable(ApkChecker checker, String path) {
        this.checker = checker;
        this.path = path;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String channel = this.checker.getChannel(this.checker.context.getPackageManager().getPackageArchiveInfo(this.path, PackageManager.GET_META_DATA));
        if (channel != null) {
            this.checker.handleChannel(this.checker.context, channel, this.path);
        }
        // Sent after the channel step in every case, so the handler hears about each path.
        Message message = new Message();
        message.what = 2;
        message.obj = this.path;
        this.checker.handler.sendMessage(message);
    }
}
