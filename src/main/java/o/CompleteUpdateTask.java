/*
 * Asks the bound update service to complete an update for the client's package, with a callback
 * that settles the given completion source. If the binder call throws RemoteException, the error
 * is logged with the request name and the completion source fails instead.
 */
package o;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

final class CompleteUpdateTask extends RemoteTask {
    final TaskCompletionSource completionSource;
    final UpdateServiceClient manager;
    final String requestName;

    /**
     * The first completion source goes to the RemoteTask base class, and the second is the one
     * this task and its callback settle.
     */
    CompleteUpdateTask(UpdateServiceClient client, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, String str) {
        super(taskCompletionSource);
        this.manager = client;
        this.completionSource = taskCompletionSource2;
        this.requestName = str;
    }

    @Override
    protected final void execute() {
        try {
            ((UpdateServiceBinder) this.manager.connection.getService()).completeUpdate(UpdateServiceClient.getPackageName(this.manager), UpdateServiceClient.defaultOptions(), new CompleteUpdateCallback(this.manager, this.completionSource));
        } catch (RemoteException e) {
            UpdateServiceClient.getLogger().error(e, "completeUpdate(%s)", this.requestName);
            this.completionSource.trySetException(new RuntimeException(e));
        }
    }
}
