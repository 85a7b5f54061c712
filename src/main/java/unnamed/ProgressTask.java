package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2608000.BaseActivity;

public final class ProgressTask extends AsyncTask
{
  private BaseActivity activity;

  public ProgressTask(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    int i = arrayOfInteger[0].intValue() / Math.abs(arrayOfInteger[1].intValue());
    if (arrayOfInteger[0].intValue() % Math.abs(arrayOfInteger[1].intValue()) != 0)
      i++;
    int j = 0;
    while (j < i)
    {
      publishProgress(new Integer[] { arrayOfInteger[0], arrayOfInteger[1], Integer.valueOf(j + 1) });
      j++;
    }
    return null;
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    Void localVoid = (Void)paramObject;
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute(localVoid);
  }

  @Override
  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    int j = arrayOfInteger[0].intValue() - Math.abs(arrayOfInteger[1].intValue()) * arrayOfInteger[2].intValue();
    int k;
    // A full step while distance remains, else only the rest, keeping the step's sign
    if (arrayOfInteger[1].intValue() < 0)
    {
      if (j > 0)
        k = arrayOfInteger[1].intValue();
      else
        k = -(Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j));
    }
    else if (j > 0)
      k = arrayOfInteger[1].intValue();
    else
      k = Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j);
    BaseActivity.animateStep(this.activity, k);
  }

  @Override
  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
