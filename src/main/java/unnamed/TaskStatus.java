/*
 * Lifecycle of a FifoAsyncTask: PENDING until execute, then RUNNING, then FINISHED after
 * onPostExecute.
 */
package unnamed;

public enum TaskStatus
{
  PENDING, RUNNING, FINISHED;
}
