/*
 * Receives replies from a remote update service for one request. Each reply first releases the
 * request's task from the owning service's connection, then writes a log line. The incoming bundle
 * is not read.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

class UpdateCallback extends UpdateServiceCallback {
    final UpdateLogger logger;
    final UpdateService owner;
    final TaskCompletionSource taskSource;

    /**
     * Keeps the given owner, logger and task source; the same task source is handed back to the
     * connection when a reply arrives.
     */
    UpdateCallback(UpdateService owner, UpdateLogger logger, TaskCompletionSource taskCompletionSource) {
        this.owner = owner;
        this.logger = logger;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public void onRequestInfo(Bundle bundle) throws RemoteException {
        this.owner.connection.releaseTask(this.taskSource);
        this.logger.info("onRequestInfo");
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) throws RemoteException {
        this.owner.connection.releaseTask(this.taskSource);
        this.logger.info("onCompleteUpdate");
    }
}
