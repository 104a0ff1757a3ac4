/*
 * Runnable whose run() does nothing, for code that requires a task.
 */
package o;

public final class NoOpRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {}
}
