/*
 * Provides RxJava's shared computation, io and single schedulers, plus a new executor-backed
 * scheduler on request. The static initializer creates each shared scheduler once by handing a
 * Callable to RxJavaPlugins' init method, and an installed init handler may substitute its own
 * scheduler. The public accessors then pass the stored instance through RxJavaPlugins' per-call
 * hooks. Each Callable reads a nested holder class, so a scheduler is constructed only when its
 * Callable first runs.
 */
package o;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers {

  static final Scheduler singleScheduler;

  static final Scheduler computationScheduler;

  static final Scheduler ioScheduler;


  static {
    // The order is single, computation and io first, then TrampolineScheduler.instance(), then trampoline.
    singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleTask());

    computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationTask());

    ioScheduler = RxJavaPlugins.initIoScheduler(new IoTask());

    TrampolineScheduler.instance();

    SchedulerHooks.initTrampoline(new TrampolineCallable());
  }

  /**
   * The runtime hook is applied on every call, so a handler installed after class loading still
   * takes effect; with no handler the stored scheduler is returned as is.
   */
  public static Scheduler computation() {
    return RxJavaPlugins.onComputationScheduler(computationScheduler);
  }

  public static Scheduler io() {
    return RxJavaPlugins.onIoScheduler(ioScheduler);
  }

  public static Scheduler single() {
    return RxJavaPlugins.onSingleScheduler(singleScheduler);
  }

  /**
   * Not cached: each call wraps the executor in a new scheduler, passing false as
   * ExecutorScheduler's interruptible-worker flag.
   */
  public static Scheduler from(Executor executor) {
    return new ExecutorScheduler(executor, false);
  }


  // Holder classes create each scheduler lazily on first access.
  static final class ComputationHolder {
    /**
     * JVM class initialization runs this constructor at most once and without races, on the first
     * read of this field.
     */
    static final Scheduler scheduler = new ComputationScheduler();

  }

  static final class ComputationTask implements Callable {
    @Override
    public Object call() throws Exception {
      // RxJavaPlugins.initComputationScheduler calls this during Schedulers' static initializer
      // when no init handler is set, so the holder is loaded at that point.
      return getScheduler();
    }

    public static Scheduler getScheduler() throws Exception {
      return ComputationHolder.scheduler;
    }
  }



  static final class IoHolder {
    static final Scheduler scheduler = new IoScheduler();

  }

  static final class IoTask implements Callable {
    @Override
    public Object call() throws Exception {
      return getScheduler();
    }

    public static Scheduler getScheduler() throws Exception {
      return IoHolder.scheduler;
    }
  }


  static final class TrampolineHolder {
    static final Scheduler scheduler = new TrampolineScheduler();

  }

  static final class TrampolineCallable implements Callable {
    @Override
    public Object call() throws Exception {
      return getScheduler();
    }

    public static Scheduler getScheduler() throws Exception {
      return TrampolineHolder.scheduler;
    }
  }

  static final class SingleHolder {
    static final Scheduler scheduler = new SingleScheduler();

  }

  static final class SingleTask implements Callable {
    @Override
    public Object call() throws Exception {
      return getScheduler();
    }

    public static Scheduler getScheduler() throws Exception {
      return SingleHolder.scheduler;
    }
  }

}
