/*
 * Animates a cover slide. doInBackground splits the total distance into steps and publishes one
 * progress value per step with a 10 ms pause between them. onProgressUpdate, on the UI thread,
 * shifts the UserInfoView's cover by that step's amount through UserInfoView.shiftCover. The sign
 * of the step gives the direction.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2608000.view.UserInfoView;

/**
 * Moves the cover in steps, one every 10 ms. Parameters are total distance and signed step size,
 * and each update also gets the 1-based step number.
 */
public final class CoverSlideBackTask extends AsyncTask {
    private UserInfoView userInfoView;

    CoverSlideBackTask(UserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    protected final Object doInBackground(Object[] params) {
        Integer[] args = (Integer[]) params;
        // The step count rounds up, so a total of 25 with a step of -10 gives 3 steps. A step of 0
        // throws ArithmeticException.
        int steps = args[0].intValue() / Math.abs(args[1].intValue());
        if (args[0].intValue() % Math.abs(args[1].intValue()) != 0) {
            steps++;
        }
        for (int i = 0; i < steps; i++) {
            // Each progress value repeats the total and the step, so onProgressUpdate keeps no
            // state between calls.
            publishProgress(new Integer[]{args[0], args[1], Integer.valueOf(i + 1)});
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected final void onProgressUpdate(Object[] values) {
        Integer[] args = (Integer[]) values;
        // Distance left after this step; a short last step moves only by the remainder
        int remaining = args[0].intValue() - Math.abs(args[1].intValue()) * args[2].intValue();
        // Worked example with total 25 and step -10: steps 1 and 2 leave 15 and 5 and shift by
        // -10. Step 3 leaves -5, so it shifts by -(10 - 5) = -5, and the moves add up to -25. A
        // remainder of exactly 0 shifts by the full step.
        UserInfoView.shiftCover(this.userInfoView, args[1].intValue() >= 0 ? remaining > 0 ? args[1].intValue() : Math.abs(args[1].intValue()) - Math.abs(remaining) : remaining > 0 ? args[1].intValue() : -(Math.abs(args[1].intValue()) - Math.abs(remaining)));
    }

    protected final void onPreExecute() {
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
