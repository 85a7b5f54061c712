/*
 * Pairs a task with the results carried in a handler message to FifoHandler.
 */
package unnamed;

final class TaskResult
{
  final FifoAsyncTask task;
  final Object[] results;

  TaskResult(FifoAsyncTask task, Object... results)
  {
    this.task = task;
    this.results = results;
  }
}
