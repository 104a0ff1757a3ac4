/*
 * Throws before a blocking operation runs on a thread where RxJava has been set to forbid
 * blocking.
 */
package o;

public abstract class SchedulerGuard {
    public static void checkNotOnBlockingScheduler() {
        // Nothing happens unless the fail flag is on. With the flag on, the error fires on a
        // NonBlockingThread, and on any other thread only when the onBeforeBlocking hook returns
        // true.
        if (io.reactivex.plugins.RxJavaPlugins.isFailOnNonBlockingScheduler() && (Thread.currentThread() instanceof io.reactivex.internal.schedulers.NonBlockingThread
                || io.reactivex.plugins.RxJavaPlugins.onBeforeBlocking())) {
            StringBuilder sb = new StringBuilder();
            sb.append("Attempt to block on a Scheduler ");
            sb.append(Thread.currentThread().getName());
            sb.append(" that doesn't support blocking operators as they may lead to deadlock");
            throw new IllegalStateException(sb.toString());
        }
    }
}
