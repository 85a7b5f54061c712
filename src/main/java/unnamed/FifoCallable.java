/*
 * Base callable whose params field carries execute's arguments to the worker.
 */
package unnamed;

import java.util.concurrent.Callable;

abstract class FifoCallable
  implements Callable
{
  Object[] params;
}
