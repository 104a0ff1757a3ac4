/*
 * Tracks device connectivity for a React Native module and reports it through emitState.
 * startListening registers a broadcast receiver for connectivity changes and emits the current
 * state at once. Each later broadcast reads the active NetworkInfo again, maps its type to a
 * connection type and cellular generation, and emits them. The receiver's registered flag is the
 * state that start and stop share.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.reactnativecommunity.netinfo.types.CellularGeneration;
import com.reactnativecommunity.netinfo.types.ConnectionType;

public class NetworkStateModule extends FindAddress{
    /**
     * A single receiver instance is kept, so the object that gets unregistered is the one that was
     * registered.
     */
    private final ConnectivityReceiver receiver = new ConnectivityReceiver();

    public NetworkStateModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void startListening() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getContext().registerReceiver(receiver, filter);

        receiver.setRegistered(true);

        // Emits the current state at once, so listeners do not wait for the first change
        // broadcast.
        updateNetworkState();
    }

    @Override
    public void stopListening() {
        // unregisterReceiver throws for a receiver that is not registered, so the flag lets stop
        // be called twice, or before start, without that exception.
        if (receiver.isRegistered()) {
            getContext().unregisterReceiver(receiver);
            receiver.setRegistered(false);
        }
    }

    private void updateNetworkState() {
        // These defaults stand for any case left unmatched: a connected network whose type is not
        // listed below reports UNKNOWN, a null generation and reachable true.
        ConnectionType connectionType = ConnectionType.UNKNOWN;
        CellularGeneration cellularGeneration = null;
        boolean isInternetReachable = false;

        try {
            NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();

            // With no active network, or one that is not connected, the state becomes NONE and
            // reachability stays false.
            if (networkInfo != null && networkInfo.isConnected()) {
                // In this branch this is always true, because the condition above already required
                // isConnected.
                isInternetReachable = networkInfo.isConnected();

                switch (networkInfo.getType()) {
                    case 7:
                        // A Bluetooth data connection.
                        connectionType = ConnectionType.BLUETOOTH;
                        break;
                    case 9:
                        // An Ethernet data connection.
                        connectionType = ConnectionType.ETHERNET;
                        break;
                    case 1:
                        // A WiFi data connection.
                        connectionType = ConnectionType.WIFI;
                        break;
                    case 6:
                        // A WiMAX data connection.
                        connectionType = ConnectionType.WIMAX;
                        break;
                    case 17:
                        // A VPN interface.
                        connectionType = ConnectionType.VPN;
                        break;
                    // Case 0 has no break and falls through to case 4, so both types become
                    // CELLULAR and take their generation from the NetworkInfo.
                    case 0:
                        // Mobile data connection.
                    case 4:
                        // A Dummy data connection.
                        connectionType = ConnectionType.CELLULAR;
                        cellularGeneration = CellularGeneration.fromNetworkInfo(networkInfo);
                        break;
                }

            } else {
                connectionType = ConnectionType.NONE;
            }
        } catch (SecurityException e){
            // Network state access was denied
            connectionType = ConnectionType.UNKNOWN;
        }

        // This runs on every path, so a SecurityException still emits UNKNOWN, a null generation
        // and false.
        emitState(connectionType, cellularGeneration, isInternetReachable);
    }

    class ConnectivityReceiver extends BroadcastReceiver {
        private boolean registered = false;

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

        public boolean isRegistered() {
            return registered;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Intents with other actions, or with no action at all, are ignored.
            if (action != null && action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                updateNetworkState();
            }
        }
    }
}
