/*
 * Dispatches task messages on the handler's thread: 1 delivers a result, 3 reports a cancellation
 * and 2 calls onPreExecute.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class FifoHandler extends Handler
{
  public final void handleMessage(Message msg)
  {
    TaskResult taskResult = (TaskResult)msg.obj;
    switch (msg.what)
    {
    case 2:
      FifoAsyncTask.onPreExecute();
      break;
    case 1:
      // If the future was cancelled, onPostExecute receives null. status becomes FINISHED only
      // after the callback returns.
      taskResult.task.onPostExecute(taskResult.task.future.isCancelled() ? null : taskResult.results[0]);

      taskResult.task.status = TaskStatus.FINISHED;
      break;
    case 3:
      FifoAsyncTask.onCancelled();
    }
  }
}
