/*
 * Runs the wrapped task after lowering the current thread to Android's background priority (10).
 */
package o;

class PriorityRunnable implements Runnable {
    final Runnable r;

    PriorityRunnable(Runnable r) {
        this.r = r;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(10);
        this.r.run();
    }
}
