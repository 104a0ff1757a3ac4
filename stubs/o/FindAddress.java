// Stand-in for react-native-netinfo's connectivity receiver base, under the name and member names
// that o.NetworkStateModule (the broadcast-based receiver) uses; the state is kept and sent by
// o.NetworkBase.
package o;

import com.facebook.react.bridge.ReactApplicationContext;
import com.reactnativecommunity.netinfo.types.CellularGeneration;
import com.reactnativecommunity.netinfo.types.ConnectionType;

public abstract class FindAddress extends NetworkBase {
    protected FindAddress(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    public abstract void startListening();

    public abstract void stopListening();

    @Override
    public void startMonitoring() {
        startListening();
    }

    @Override
    public void stopMonitoring() {
        stopListening();
    }

    protected void emitState(ConnectionType type, CellularGeneration generation, boolean isInternetReachable) {
        notifyConnectionType(type, generation, isInternetReachable);
    }
}
