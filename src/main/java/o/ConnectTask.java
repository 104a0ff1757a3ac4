/*
 * A remote task that, while holding the manager's lock, registers a completion source with the
 * manager, raises its bind count and then runs the wrapped next task.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

final class ConnectTask extends RemoteTask {
    final ServiceConnectionManager client;
    final TaskCompletionSource taskSource;
    final RemoteTask nextTask;

    ConnectTask(ServiceConnectionManager manager, TaskCompletionSource source, TaskCompletionSource taskCompletionSource, RemoteTask remoteTask) {
        super(source);
        this.client = manager;
        this.taskSource = taskCompletionSource;
        this.nextTask = remoteTask;
    }

    @Override
    public final void execute() {
        synchronized (ServiceConnectionManager.getLock(this.client)) {
            ServiceConnectionManager.addTaskSource(this.client, this.taskSource);
            // getAndIncrement returns the count before the increment, so only a task that finds it
            // at 0 skips the log line; a second task sees 1 and logs it.
            if (ServiceConnectionManager.getBindCount(this.client).getAndIncrement() > 0) {
                ServiceConnectionManager.getLogger(this.client).log("Already connected to the service.");
            }
            ServiceConnectionManager.runTask(this.client, this.nextTask);
        }
    }
}
