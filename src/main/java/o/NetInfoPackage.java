/*
 * React Native package that registers one native module, a NetInfoModule built with the given
 * application context, and no view managers.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativecommunity.netinfo.NetInfoModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NetInfoPackage implements ReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // A new module instance is created on each call; Arrays.asList returns a fixed-size list.
        return Arrays.asList(new NativeModule[]{new NetInfoModule(reactApplicationContext)});
    }
}
