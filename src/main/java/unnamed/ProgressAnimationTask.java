package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2608000.view.UserInfoView;

/**
 * Moves the cover in steps, one every 10 ms. Parameters are total distance and signed step size,
 * and each update also gets the 1-based step number.
 */
public final class ProgressAnimationTask extends AsyncTask {
    private UserInfoView progressView;

    ProgressAnimationTask(UserInfoView progressView2) {
        this.progressView = progressView2;
    }

    protected final Object doInBackground(Object[] objArr) {
        Integer[] numArr = (Integer[]) objArr;
        // The step count rounds up, so a total of 25 with a step of -10 gives 3 steps. A step of 0
        // throws ArithmeticException.
        int intValue = numArr[0].intValue() / Math.abs(numArr[1].intValue());
        if (numArr[0].intValue() % Math.abs(numArr[1].intValue()) != 0) {
            intValue++;
        }
        for (int i2 = 0; i2 < intValue; i2++) {
            publishProgress(new Integer[]{numArr[0], numArr[1], Integer.valueOf(i2 + 1)});
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected final void onProgressUpdate(Object[] objArr) {
        Integer[] numArr = (Integer[]) objArr;
        // Distance left after this step; a short last step moves only by the remainder
        int intValue = numArr[0].intValue() - Math.abs(numArr[1].intValue()) * numArr[2].intValue();
        UserInfoView.shiftCover(this.progressView, numArr[1].intValue() >= 0 ? intValue > 0 ? numArr[1].intValue() : Math.abs(numArr[1].intValue()) - Math.abs(intValue) : intValue > 0 ? numArr[1].intValue() : -(Math.abs(numArr[1].intValue()) - Math.abs(intValue)));
    }

    protected final void onPreExecute() {
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
