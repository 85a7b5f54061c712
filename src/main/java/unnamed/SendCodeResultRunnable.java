/*
 * Posted to the login view's handler when a send-code request reports failure; passes the
 * response's returnCode and the activity to the view's showStatusMessage.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
    private SendCodeRunnable runner;
    private ResponseStatus response;

    SendCodeResultRunnable(SendCodeRunnable runner, ResponseStatus response) {
        this.runner = runner;
        this.response = response;
    }

    public final void run() {
        WeShopLoginView.showStatusMessage(this.runner.parent.view, WeShopLoginView.getActivity(this.runner.parent.view), this.response.returnCode);
    }
}
