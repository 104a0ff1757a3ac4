/*
 * Tracks the device's current network through a ConnectivityManager callback and reports its type,
 * cellular generation and connected state through notifyConnectionType. The callbacks record the
 * latest Network and NetworkCapabilities in two shared fields. Some recompute at once from what is
 * stored, while onAvailable and onLinkPropertiesChanged post a refresh to the main looper 250 ms
 * later, which queries the capabilities again first. stopMonitoring unregisters the same callback
 * instance that startMonitoring registered.
 */
package o;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.reactnativecommunity.netinfo.types.CellularGeneration;
import com.reactnativecommunity.netinfo.types.ConnectionType;

public class NetworkCallbackMonitor extends NetworkBase {

    class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

        private ConnectivityCallback() {
        }

        /**
         * No capabilities arrive with this event, so they are fetched by the delayed refresh
         * instead of recomputing from the stored ones.
         */
        @Override
        public void onAvailable(Network network) {
            NetworkCallbackMonitor.this.activeNetwork = network;
            NetworkCallbackMonitor.this.scheduleUpdate(250);
        }

        /**
         * Recomputes immediately with the capabilities already stored. maxMsToLive is not used.
         */
        @Override
        public void onLosing(Network network, int maxMsToLive) {
            NetworkCallbackMonitor.this.activeNetwork = network;
            NetworkCallbackMonitor.this.updateConnectionType();
        }

        @Override
        public void onLost(Network network) {
            // Both fields are cleared and reported under the same lock that refreshCapabilities
            // holds, so this does not interleave with a running refresh. With null capabilities
            // the report is NONE and disconnected.
            synchronized (NetworkCallbackMonitor.this) {
                NetworkCallbackMonitor.this.activeNetwork = null;
                NetworkCallbackMonitor.this.capabilities = null;
                NetworkCallbackMonitor.this.updateConnectionType();
            }
        }

        @Override
        public void onUnavailable() {
            NetworkCallbackMonitor.this.activeNetwork = null;
            NetworkCallbackMonitor.this.capabilities = null;
            NetworkCallbackMonitor.this.updateConnectionType();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            NetworkCallbackMonitor.this.activeNetwork = network;
            NetworkCallbackMonitor.this.capabilities = networkCapabilities;
            NetworkCallbackMonitor.this.updateConnectionType();
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            // Replaces the network only when one is already tracked, so a link change that arrives
            // after a loss does not bring a network back. The delayed refresh still runs either
            // way.
            if (NetworkCallbackMonitor.this.activeNetwork != null) {
                NetworkCallbackMonitor.this.activeNetwork = network;
            }
            NetworkCallbackMonitor.this.scheduleUpdate(250);
        }
    }

    private Network activeNetwork = null;

    private NetworkCapabilities capabilities = null;

    private final ConnectivityCallback networkCallback = new ConnectivityCallback();

    public NetworkCallbackMonitor(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public void startMonitoring() {
        // On a SecurityException the remaining steps are skipped silently and nothing is reported.
        try {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // Stores the active network before registering. The zero-delay refresh is posted to
            // the main looper rather than run inline.
            this.activeNetwork = getConnectivityManager().getActiveNetwork();
            scheduleUpdate(0);
            getConnectivityManager().registerNetworkCallback(builder.build(), this.networkCallback);
        } catch (SecurityException e) {
        }
    }

    @Override
    public void stopMonitoring() {
        try {
            // unregisterNetworkCallback throws IllegalArgumentException when the callback was
            // never registered, for example after a failed start. Both exceptions are ignored.
            getConnectivityManager().unregisterNetworkCallback(this.networkCallback);
        } catch (SecurityException | IllegalArgumentException e) {
        }
    }

    void updateConnectionType() {
        boolean isConnected;
        ConnectionType type = ConnectionType.UNKNOWN;
        CellularGeneration cellularGeneration = null;
        // Reads both fields once into locals, so the whole computation uses one snapshot even if a
        // callback replaces them meanwhile.
        Network network = this.activeNetwork;
        NetworkCapabilities networkCapabilities = this.capabilities;
        if (networkCapabilities != null) {
            // Transports are checked in a fixed order and the first match wins, so a network
            // reporting both Bluetooth and Wi-Fi is reported as BLUETOOTH. A transport not in the
            // list keeps UNKNOWN.
            if (networkCapabilities.hasTransport(2)) {
                type = ConnectionType.BLUETOOTH;
            } else if (networkCapabilities.hasTransport(0)) {
                type = ConnectionType.CELLULAR;
            } else if (networkCapabilities.hasTransport(3)) {
                type = ConnectionType.ETHERNET;
            } else if (networkCapabilities.hasTransport(1)) {
                type = ConnectionType.WIFI;
            } else if (networkCapabilities.hasTransport(4)) {
                type = ConnectionType.VPN;
            }
            NetworkInfo networkInfo = network != null ? getConnectivityManager().getNetworkInfo(network) : null;
            boolean isSuspended = true;
            // Before API 28, suspension comes from NetworkInfo's detailed state, and a missing
            // network or missing info counts as not suspended.
            if (Build.VERSION.SDK_INT >= 28) {
                // 21: NET_CAPABILITY_NOT_SUSPENDED
                if (networkCapabilities.hasCapability(21)) {
                    isSuspended = false;
                }
            } else if (network == null || networkInfo == null || networkInfo.getDetailedState().equals(NetworkInfo.DetailedState.CONNECTED)) {
                isSuspended = false;
            }
            // 12: NET_CAPABILITY_INTERNET, 16: NET_CAPABILITY_VALIDATED
            if (networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16) && !isSuspended) {
                isConnected = true;
            } else {
                isConnected = false;
            }
            // The generation is looked up only for a connected cellular network with a known
            // Network. Otherwise it stays null.
            if (!(network == null || type != ConnectionType.CELLULAR || !isConnected)) {
                cellularGeneration = CellularGeneration.fromNetworkInfo(networkInfo);
            }
        } else {
            type = ConnectionType.NONE;
            isConnected = false;
        }
        notifyConnectionType(type, cellularGeneration, isConnected);
    }

    private void scheduleUpdate(int delayMs) {
        // Each call creates a new main-looper Handler and earlier posts are not cancelled, so
        // rapid callbacks queue several refreshes.
        new Handler(Looper.getMainLooper()).postDelayed(this::refreshCapabilities, delayMs);
    }

    synchronized void refreshCapabilities() {
        // Queries the capabilities of whatever network is stored when the refresh runs, not the
        // one stored when it was scheduled.
        this.capabilities = getConnectivityManager().getNetworkCapabilities(this.activeNetwork);
        updateConnectionType();
    }
}
