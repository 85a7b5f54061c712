/*
 * Drives a seconds countdown on the login view's verification-code button. The button is disabled
 * before the work starts, and the background loop publishes each remaining second to relabel it.
 * Once the loop returns, the button is enabled again with the retry text. The first argument
 * passed to execute is the starting count.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
    private WeShopLoginView view;
    
    CountdownTask(final WeShopLoginView view) {
        this.view = view;
    }
    
    protected final Object doInBackground(final Object[] params) {
        return this.countdown((Integer[])params);
    }
    
    protected final void onPostExecute(final Object result) {
        WeShopLoginView.getVerifyCodeButton(this.view).setEnabled(true);
        WeShopLoginView.getVerifyCodeButton(this.view).setText(R.string.login_getvcode_retry);
    }
    
    protected final void onProgressUpdate(final Object[] values) {
        final Integer[] secondsLeft = (Integer[])values;
        // Each "#" in the wait string becomes the seconds left.
        WeShopLoginView.getVerifyCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.login_getvcode_wait).replace("#", String.valueOf(secondsLeft[0])));
    }
    
    protected final void onPreExecute() {
        WeShopLoginView.getVerifyCodeButton(this.view).setEnabled(false);
    }
    
    private Void countdown(final Integer... start) {
        // The count includes 0, so a start of 60 publishes 61 values about a second apart; an
        // interrupt only prints its trace and the count goes on.
        for (int i = start[0]; i >= 0; --i) {
            this.publishProgress(new Integer[] { i });
            try {
                Thread.sleep(1000L);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }
}
