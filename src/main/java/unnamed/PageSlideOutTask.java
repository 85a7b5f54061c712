/*
 * Animates a slide in fixed steps. execute takes the total distance and a signed step size.
 * doInBackground publishes one progress update per step, and onProgressUpdate applies each step to
 * the activity on the UI thread. The activity's animating flag is set before the first step and
 * cleared when the task ends.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2608000.BaseActivity;

public final class PageSlideOutTask extends AsyncTask
{
  private BaseActivity activity;

  public PageSlideOutTask(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    Integer[] args = (Integer[])params;
    // Steps are rounded up: a distance of 100 with a step of -30 gives 3 full steps plus one for
    // the remaining 10, so 4.
    int steps = args[0].intValue() / Math.abs(args[1].intValue());
    if (args[0].intValue() % Math.abs(args[1].intValue()) != 0)
      steps++;
    int j = 0;
    while (j < steps)
    {
      publishProgress(new Integer[] { args[0], args[1], Integer.valueOf(j + 1) });
      j++;
    }
    return null;
  }

  @Override
  protected final void onPostExecute(Object resultObject)
  {
    Void result = (Void)resultObject;
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute(result);
  }

  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    Integer[] args = (Integer[])values;
    // With 100 and 30, update 4 sees 100 - 120 = -20, so it moves 30 - 20 = 10 instead of 30,
    // ending exactly at 100.
    int remaining = args[0].intValue() - Math.abs(args[1].intValue()) * args[2].intValue();
    int step;
    // A full step while distance remains, else only the rest, keeping the step's sign
    if (args[1].intValue() < 0)
    {
      if (remaining > 0)
        step = args[1].intValue();
      else
        step = -(Math.abs(args[1].intValue()) - Math.abs(remaining));
    }
    else if (remaining > 0)
      step = args[1].intValue();
    else
      step = Math.abs(args[1].intValue()) - Math.abs(remaining);
    BaseActivity.animateStep(this.activity, step);
  }

  @Override
  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
