/*
 * Picks a connectivity monitor by whether the app holds the network-state permission: with it, a
 * NetworkConnectivityMonitor is built from the context and listener; without it, a
 * NoOpInflateListener is returned.
 */
package app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements MonitorFactory {
    @Override
    public ConnectivityMonitor inflate(
            Context context, ConnectivityMonitor.Listener listener) {
        boolean isConnectivityPermissionGranted =
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE")
                        == PackageManager.PERMISSION_GRANTED;
        // Only queries the log level; nothing is logged.
        Log.isLoggable("ConnectivityMonitor", Log.DEBUG);
        // Without the permission, the listener passed in is not handed to the returned object.
        return isConnectivityPermissionGranted
                ? new NetworkConnectivityMonitor(context, listener)
                : new NoOpInflateListener();
    }
}
