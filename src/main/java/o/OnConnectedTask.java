/*
 * Runs once the service is bound. It stores the interface made from the binder on the manager,
 * then lets the queued tasks run.
 */
package o;

import android.os.IBinder;

/** Takes the bound service and runs the tasks that waited for it. */
final class OnConnectedTask extends ServiceTask {
    final ServiceConnectionImpl connection;
    final IBinder binder;

    OnConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceConnectionManager manager = connection.content;
        ServiceConnectionManager.setService(manager, manager.asInterface(binder));
        // This sits after setService and before runPending, so the queued tasks run with the
        // service already stored.
        ServiceConnectionManager.markDisconnected(manager);
        manager.runPending();
    }
}
