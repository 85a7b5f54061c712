/*
 * On tap, hides the keyboard for the code field and runs LoginRunnable on a new thread; that
 * runnable reads the inputs and posts the outcome back.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopLoginView;

public final class LoginClickListener2 implements View.OnClickListener {
    final WeShopLoginView view;

    public LoginClickListener2(WeShopLoginView loginView) {
        this.view = loginView;
    }

    public final void onClick(View clickedView) {
        WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
        new Thread(new LoginRunnable(this)).start();
    }
}
