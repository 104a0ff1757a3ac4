package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Provides an {@link Executor} with a single thread. */
abstract class AppComponentFactory {
  /**
   * Backed by a single-thread executor, so tasks run one at a time in submission order.
   */
  @javax.inject.Singleton
  static Executor newExecutor() {
    return new ExecutorWrapper(Executors.newSingleThreadExecutor());
  }
}
