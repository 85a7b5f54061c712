/*
 * Reaches the login view through holder.parent.view and calls WeShopLoginView.showMessage with it,
 * its activity and the result's return code.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopLoginView;

/**
 * Shows the login result's status message on the UI thread.
 */
final class LoginSuccessRunnable implements Runnable {
    private LoginRunnable holder;
    private LoginInfo result;
    
    LoginSuccessRunnable(final LoginRunnable holder, final LoginInfo result) {
        this.holder = holder;
        this.result = result;
    }
    
    public final void run() {
        // Needs a non-null statusInfo on the result.
        WeShopLoginView.showMessage(this.holder.parent.view, WeShopLoginView.getActivity(this.holder.parent.view), this.result.statusInfo.returnCode);
    }
}
