/*
 * Reaches the login view through holder.parent.view, then passes it, its activity and the result's
 * return code to WeShopLoginView.showMessage.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopLoginView;

/**
 * Same behaviour as LoginSuccessRunnable: shows the login result's status message.
 */
final class LoginFailureRunnable implements Runnable {
    private LoginRunnable holder;
    private LoginInfo result;
    
    LoginFailureRunnable(final LoginRunnable holder, final LoginInfo result) {
        this.holder = holder;
        this.result = result;
    }
    
    public final void run() {
        // result.statusInfo must be non-null, or run throws NullPointerException.
        WeShopLoginView.showMessage(this.holder.parent.view, WeShopLoginView.getActivity(this.holder.parent.view), this.result.statusInfo.returnCode);
    }
}
