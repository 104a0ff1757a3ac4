/*
 * Forwards each task to a delegate executor after wrapping it. An Exception thrown by the task is
 * caught and reported to FailureLog with the tag "Executor", so it does not escape on the
 * delegate's thread.
 */
package o;

import java.util.concurrent.Executor;

class ExecutorWrapper implements Executor {

    private final Executor delegate;

    ExecutorWrapper(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(new SafeRunnable(command));
    }

    static class SafeRunnable implements Runnable {
        private final Runnable runnable;

        SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Exception ex) {
                FailureLog.report("Executor");
            }
        }
    }
}
