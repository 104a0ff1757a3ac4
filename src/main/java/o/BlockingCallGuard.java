/*
 * Throws IllegalStateException when RxJava's fail-on-non-blocking option is on and the current
 * thread is either a NonBlockingThread or the onBeforeBlocking hook returns true.
 */
package o;

public final class BlockingCallGuard {
    public static void assertNotBlockingThread() {
        if (io.reactivex.plugins.RxJavaPlugins.isFailOnNonBlockingScheduler() && ((Thread.currentThread() instanceof io.reactivex.internal.schedulers.NonBlockingThread) || io.reactivex.plugins.RxJavaPlugins.onBeforeBlocking())) {
            throw new IllegalStateException("Attempt to block on a Scheduler " + Thread.currentThread().getName() + " that doesn't support blocking operators as they may lead to deadlock");
        }
    }
}
