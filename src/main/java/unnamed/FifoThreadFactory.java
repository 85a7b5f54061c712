/*
 * Names each executor thread "PreReadTask #" plus a counter that starts at 5, so the first thread
 * is "PreReadTask #5" and the next "#6".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class FifoThreadFactory implements ThreadFactory
{
  private final AtomicInteger counter = new AtomicInteger(5);

  public final Thread newThread(Runnable runnable) { return new Thread(runnable, "PreReadTask #" + counter.getAndIncrement()); }
}
