/*
 * Runs background jobs one at a time, in submission order, and delivers each result through a
 * shared handler. execute marks the task RUNNING, hands params to its worker and queues the
 * future. FifoFutureTask then posts the outcome to FifoHandler, which calls onPostExecute and
 * marks the task FINISHED.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

public abstract class FifoAsyncTask
{
  private static final ThreadFactory threadFactory = new FifoThreadFactory();
  /**
   * The executor is static and single-threaded, so every instance waits behind the tasks submitted
   * before it.
   */
  private static final ExecutorService executor =
  Executors.newSingleThreadExecutor(threadFactory);
  final FutureTask future;
  private final FifoCallable worker;
  /**
   * A Handler built with no arguments binds to the Looper of the thread that initialises this
   * class. That thread must have a Looper, and all callbacks run on it.
   */
  static final FifoHandler handler = new FifoHandler();
  // 任务的工作状态, 用于避免重复执行同一个任务
  volatile TaskStatus status = TaskStatus.PENDING;

  protected void onPostExecute(Object result)
  {
  }

  /**
   * Static, so a subclass can hide this method but not override it. FifoHandler calls this class's
   * version directly.
   */
  protected static void onPreExecute()
  {
  }

  protected static void onCancelled()
  {
  }

  protected abstract Object doInBackground(Object... params);

  public FifoAsyncTask() {
    worker = new FifoWorker(this);
    future = new FifoFutureTask(this, worker);
  }

  /**
   * Only a PENDING task proceeds. A second call throws IllegalStateException, with a message that
   * depends on whether the task is still running or already finished.
   */
  public final FifoAsyncTask execute(Object... params ) {
    if (status != TaskStatus.PENDING) {
      switch (status)
      {
      case RUNNING:
        throw new IllegalStateException("Cannot execute task: the task is already running.");
      case FINISHED:
        throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
      default:
        break;
      }
    }

    status = TaskStatus.RUNNING;
    // params must be stored before the future is queued, because FifoWorker.call reads them on the
    // executor thread.
    worker.params = params;

    executor.execute(future);

    return this;
  }
}
