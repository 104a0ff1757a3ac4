// Stand-in for react-native-netinfo's connectivity receiver base (an npm package, not served as a
// Maven artifact): keeps the last connection state its subclass reports and sends each change to
// the scripts as the "netInfo.networkStatusDidChange" event.
package o;

import android.net.ConnectivityManager;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.reactnativecommunity.netinfo.types.CellularGeneration;
import com.reactnativecommunity.netinfo.types.ConnectionType;

public abstract class NetworkBase {
    private final ReactApplicationContext reactContext;
    private final ConnectivityManager connectivityManager;
    private ConnectionType connectionType = ConnectionType.UNKNOWN;
    private CellularGeneration cellularGeneration = null;
    private boolean isInternetReachable = false;
    private boolean hasState = false;

    protected NetworkBase(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.connectivityManager = (ConnectivityManager) reactContext.getSystemService(ReactApplicationContext.CONNECTIVITY_SERVICE);
    }

    public abstract void startMonitoring();

    public abstract void stopMonitoring();

    protected ReactApplicationContext getContext() {
        return reactContext;
    }

    protected ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    /** Keeps the state and, when it differs from the last one, sends it to the scripts. */
    protected void notifyConnectionType(ConnectionType type, CellularGeneration generation, boolean isConnected) {
        boolean changed = !hasState || type != connectionType || generation != cellularGeneration
                || isConnected != isInternetReachable;
        connectionType = type;
        cellularGeneration = generation;
        isInternetReachable = isConnected;
        hasState = true;
        if (changed && reactContext.hasActiveReactInstance()) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("netInfo.networkStatusDidChange", createState());
        }
    }

    /** The last state reported, as the scripts read it. */
    public WritableMap createState() {
        WritableMap state = new JavaOnlyMap();
        state.putString("type", connectionType.label);
        state.putBoolean("isConnected", isInternetReachable);
        state.putBoolean("isInternetReachable", isInternetReachable);
        WritableMap details = null;
        if (isInternetReachable) {
            details = new JavaOnlyMap();
            if (connectionType == ConnectionType.CELLULAR) {
                details.putString("cellularGeneration", cellularGeneration == null ? null : cellularGeneration.label);
            }
        }
        state.putMap("details", details);
        return state;
    }
}
