/*
 * Runs the owning task's doInBackground on the executor thread, with the params that execute
 * stored.
 */
package unnamed;

final class FifoWorker extends FifoCallable
{
  private FifoAsyncTask owner;

  FifoWorker(FifoAsyncTask asyncTask)
  {
    owner = asyncTask;
  }

  public final Object call() { return owner.doInBackground(params); }
}
