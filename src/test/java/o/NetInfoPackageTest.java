/*
 * Runs the NetInfo native module created by NetInfoPackage against a Robolectric
 * ConnectivityManager whose active network is given chosen transports and capabilities.
 * startModule takes the package's first module, initializes it and drains the main looper so that
 * anything it posted there has run. state reads the current state through a promise whose resolve
 * callback captures the map. The tests check the reported type and reachability, that a lost
 * network reads as none, and that invalidate leaves no network callback registered.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.reactnativecommunity.netinfo.NetInfoModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetInfoPackageTest {
    /**
     * Shared shadowed service: giveActiveNetwork writes capabilities here before the module reads
     * them.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

    private NetInfoModule startModule() {
        List<NativeModule> modules = new NetInfoPackage()
                .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // The package is expected to return the NetInfo module first; any other order fails this
        // cast.
        NetInfoModule module = (NetInfoModule) modules.get(0);
        module.initialize();
        // Drains the main looper so work the module posted during initialize runs before any state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return module;
    }

    private static ReadableMap state(NetInfoModule module) {
        List<Object> resolved = new ArrayList<>();
        // The test relies on the promise resolving before getCurrentState returns; otherwise
        // get(0) throws IndexOutOfBoundsException. The null reject handler leaves no path for a
        // failure.
        module.getCurrentState(null, new PromiseImpl(args -> resolved.add(args[0]), null));
        return (ReadableMap) resolved.get(0);
    }

    private void giveActiveNetwork(int transport, int... capabilities) {
        NetworkCapabilities networkCapabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(networkCapabilities).addTransportType(transport);
        for (int capability : capabilities) {
            shadowOf(networkCapabilities).addCapability(capability);
        }
        // Attaches the capabilities to whatever network the shadow reports as active, so the
        // module sees them as the current connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), networkCapabilities);
    }

    @Test
    public void aValidatedWifiNetworkIsReportedConnectedUntilItIsLost() {
        giveActiveNetwork(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        NetInfoModule module = startModule();

        assertEquals("RNCNetInfo", module.getName());
        assertEquals("wifi", state(module).getString("type"));
        assertEquals(true, state(module).getBoolean("isInternetReachable"));

        // Simulates a loss by calling onLost for the active network on every registered callback,
        // as the system would.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        assertEquals("none", state(module).getString("type"));
        assertEquals(false, state(module).getBoolean("isConnected"));
        // After invalidate no callback may remain, which the size check confirms.
        module.invalidate();
        assertEquals(0, shadowOf(connectivity).getNetworkCallbacks().size());
    }

    @Test
    public void aSuspendedOrUnvalidatedNetworkKeepsItsTypeButIsNotReachable() {
        // Cellular is validated but lacks NOT_SUSPENDED, so it keeps its type while
        // isInternetReachable is expected to be false.
        giveActiveNetwork(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        ReadableMap suspended = state(startModule());
        assertEquals("cellular", suspended.getString("type"));
        assertEquals(false, suspended.getBoolean("isInternetReachable"));

        // Ethernet is not suspended but lacks VALIDATED. A fresh module is started so that the new
        // capabilities are read from scratch.
        giveActiveNetwork(NetworkCapabilities.TRANSPORT_ETHERNET, NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        ReadableMap unvalidated = state(startModule());
        assertEquals("ethernet", unvalidated.getString("type"));
        assertEquals(false, unvalidated.getBoolean("isInternetReachable"));
    }
}
