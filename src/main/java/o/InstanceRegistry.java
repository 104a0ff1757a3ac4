/*
 * Registers RxJava's standard schedulers with RxJavaPlugins and exposes the computation and single
 * schedulers. The static initializer hands each init hook a Supplier whose scheduler lives in a
 * nested holder class, so a scheduler is created when its supplier is asked for it rather than
 * when this class loads. first and third return the stored schedulers through the matching
 * on-hooks, so a handler installed later can still change what callers receive.
 */
package o;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class InstanceRegistry {
    static final Scheduler thirdInstance;

    static final Scheduler firstInstance;

    static final class ThirdSupplier implements Supplier {
        @Override
        public Object get() throws Throwable {
            return instance();
        }

        // Holder class: the instance is created on first access
        static final class ThirdHolder {
            static final Scheduler instance = new SingleScheduler();
        }

        public static Scheduler instance() {
            return ThirdHolder.instance;
        }
    }

    static final class FourthSupplier implements Supplier {
        @Override
        public Object get() throws Throwable {
            return instance();
        }

        static final class FourthHolder {
            static final Scheduler instance = new NewThreadScheduler();
        }

        public static Scheduler instance() {
            return FourthHolder.instance;
        }
    }

    static final class FirstSupplier implements Supplier {
        @Override
        public Object get() throws Throwable {
            return instance();
        }

        static final class FirstHolder {
            static final Scheduler instance = new ComputationScheduler();
        }

        public static Scheduler instance() {
            return FirstHolder.instance;
        }
    }

    public static Scheduler first() {
        // Runs the stored computation scheduler through the computation hook on every call, so a
        // handler set after class loading still applies.
        return RxJavaPlugins.onComputationScheduler(firstInstance);
    }

    public static Scheduler third() {
        return RxJavaPlugins.onSingleScheduler(thirdInstance);
    }

    static final class SecondSupplier implements Supplier {
        @Override
        public Object get() throws Throwable {
            return instance();
        }

        static final class SecondHolder {
            static final Scheduler instance = new IoScheduler();
        }

        public static Scheduler instance() {
            return SecondHolder.instance;
        }
    }

    static {
        // Only the single and computation results are kept, for third and first; the IO and
        // new-thread results are not stored.
        thirdInstance = RxJavaPlugins.initSingleScheduler(new ThirdSupplier());
        firstInstance = RxJavaPlugins.initComputationScheduler(new FirstSupplier());
        RxJavaPlugins.initIoScheduler(new SecondSupplier());
        // Touches the trampoline scheduler's singleton; its return value is not kept.
        TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new FourthSupplier());
    }
}
