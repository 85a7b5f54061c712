/*
 * Checks the phone field and, only if it holds exactly 11 characters, starts a background request
 * for a login code together with a CountdownTask given 60.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2608000.view.WeShopLoginView;

/**
 * 发送验证码按钮点击监听器
 */
public final class SendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView view;

    public SendCodeClickListener(WeShopLoginView loginView) {
        this.view = loginView;
    }

    public final void onClick(View clickedView) {
        // Empty input and wrong length get different toasts, and neither starts the request or the
        // countdown.
        if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.login_phone_empty, Toast.LENGTH_LONG).show();
            return;
        }
        if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.login_phone_invalid, Toast.LENGTH_LONG).show();
            return;
        }
        // The countdown starts right after the thread, whatever the request later returns.
        new Thread(new SendCodeRunnable(this)).start();
        // On the pool, so its minute holds up no other task (buy now waits behind it otherwise).
        new CountdownTask(this.view).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(60)});
    }
}
