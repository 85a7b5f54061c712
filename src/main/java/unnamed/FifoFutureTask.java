/*
 * Turns a completed future into a handler message: a normal result is posted as message 1 and a
 * cancellation as message 3.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class FifoFutureTask extends FutureTask
{
  private FifoAsyncTask owner;

  FifoFutureTask(FifoAsyncTask asyncTask, Callable worker)
  {
    super(worker);
    owner = asyncTask;
  }

  /**
   * FutureTask calls this once the job has ended, so get returns immediately. An
   * InterruptedException is only logged, and a null result is still posted. A failure inside
   * doInBackground is rethrown as a RuntimeException on the completing thread, and no message is
   * sent.
   */
  protected final void done()
  {
    Object result = null;
    try
    {
      result = get();
    } catch (InterruptedException e) {
      Log.w("FifoAsyncTask", e);
    } catch (ExecutionException e) {
      throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
    }
    catch (CancellationException e) {
      // Passing a bare null as the vararg makes results a null array, so the handler's case 3 must
      // not read results.
      FifoAsyncTask.handler.obtainMessage(3, new TaskResult(owner, null)).sendToTarget();
      return;
    } catch (Throwable t) {
      throw new RuntimeException("An error occured while executing doInBackground()", t);
    }

    FifoAsyncTask.handler.obtainMessage(1, new TaskResult(owner, new Object[] { result })).sendToTarget();
  }
}
