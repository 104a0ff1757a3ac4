/*
 * Completes a Play Tasks TaskCompletionSource from the reply to an install request. After the base
 * handling, a nonzero error code in the bundle fails the task with InstallException; otherwise the
 * task gets the value that UpdateServiceClient.resultFor builds from the client, the bundle and
 * the stored name.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

final class InstallRequestCallback extends UpdateServiceCallback {
    final UpdateServiceClient number;
    private final String name;


    InstallRequestCallback(UpdateServiceClient parent, TaskCompletionSource source, String str) {
        super(parent, new ServiceLogger("OnRequestInstallCallback"), source);

        number = parent;
        name = str;
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        // The base handling runs before the task is completed.
        super.onResult(bundle);
        if (UpdateServiceClient.errorCodeOf(bundle) != 0) {
            // trySetException and trySetResult leave a task that is already complete unchanged
            // instead of throwing.
            taskSource.trySetException(new InstallException(UpdateServiceClient.errorCodeOf(bundle)));
            return;
        }
        taskSource.trySetResult(UpdateServiceClient.resultFor(number, bundle, name));
    }
}
