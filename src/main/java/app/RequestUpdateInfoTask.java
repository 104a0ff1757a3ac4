/*
 * Remote task that asks the bound update service for update information about one package. It
 * passes caller info, request arguments built for that package, and a callback that receives the
 * completer. If the remote call throws RemoteException, the error is logged and the completer
 * fails.
 */
package app;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

final class RequestUpdateInfoTask extends RemoteTask {
    final UpdateServiceClient client;
    final String packageName;
    final TaskCompletionSource completer;

    RequestUpdateInfoTask(UpdateServiceClient updateServiceClient, TaskCompletionSource taskCompletionSource, String packageName, TaskCompletionSource completer) {
        super(taskCompletionSource);
        this.client = updateServiceClient;
        this.packageName = packageName;
        this.completer = completer;
    }

    @Override // app.RemoteTask
    protected final void execute() {
        try {
            ((UpdateService) this.client.connection.getService()).requestUpdateInfo(UpdateServiceClient.callerInfo(this.client), UpdateServiceClient.requestArguments(this.client, this.packageName), new UpdateInfoCallback(this.client, this.completer, this.packageName));
        } catch (RemoteException e) {
            UpdateServiceClient.logger().error(e, "requestUpdateInfo(%s)", this.packageName);
            // trySetException leaves the task unchanged if it has already been completed.
            this.completer.trySetException(new RuntimeException(e));
        }
    }
}
