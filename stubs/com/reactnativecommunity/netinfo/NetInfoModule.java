// Stand-in for react-native-netinfo's native module (an npm package, not served as a Maven
// artifact): watches the connection through the app's receivers (o.NetworkCallbackMonitor from
// API 24, else o.NetworkStateModule) while the React instance lives, and answers the scripts'
// getCurrentState with the last state they reported.
package com.reactnativecommunity.netinfo;

import android.os.Build;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import o.NetworkBase;
import o.NetworkCallbackMonitor;
import o.NetworkStateModule;

public class NetInfoModule extends ReactContextBaseJavaModule {
    private final NetworkBase receiver;

    public NetInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        receiver = Build.VERSION.SDK_INT >= 24 ? new NetworkCallbackMonitor(reactContext) : new NetworkStateModule(reactContext);
    }

    @Override
    public String getName() {
        return "RNCNetInfo";
    }

    @Override
    public void initialize() {
        receiver.startMonitoring();
    }

    @Override
    public void invalidate() {
        receiver.stopMonitoring();
    }

    @ReactMethod
    public void getCurrentState(String requestedInterface, Promise promise) {
        promise.resolve(receiver.createState());
    }
}
