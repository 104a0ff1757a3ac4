/*
 * React Native package that registers one native module, an MQTT module bound to the given
 * application context, and no view managers.
 */
package o;

import com.facebook.react.ReactPackage;
import kotlin.jvm.internal.Intrinsics;

import com.d11.rn.mqtt.MqttModuleImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;
import java.util.Collections;

public final class NativeModulesProvider implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        // Each call creates a new module instance, returned in a list that has exactly one element
        // and cannot be modified.
        return Collections.singletonList(new MqttModuleImpl(reactContext));
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        // No view managers are registered, so this package adds no native UI components.
        return Collections.emptyList();
    }
}
