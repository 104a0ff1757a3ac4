/*
 * Static helpers that fetch modules from a React Native ReactContext: the device event emitter and
 * the UIManagerModule. Both reject a null context through checkNotNullParameter, then cast the
 * lookup result.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;

/**
 * getUIManager assumes UIManagerModule is registered. The lookup is passed to
 * Intrinsics.checkNotNull before the cast.
 */
public final class ReactContextExtensions {
    public static final DeviceEventManagerModule.RCTDeviceEventEmitter getEventEmitter(ReactContext reactContext) {
        Intrinsics.checkNotNullParameter((Object) reactContext, "<this>");
        // The result is null-checked before the cast, so a missing emitter fails here, with the
        // quoted expression in the message, instead of at the caller.
        JavaScriptModule jSModule = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        Intrinsics.checkNotNullExpressionValue(jSModule, "this.getJSModule(DeviceE\u2026EventEmitter::class.java)");
        return (DeviceEventManagerModule.RCTDeviceEventEmitter) jSModule;
    }

    public static final UIManagerModule getUIManager(ReactContext reactContext) {
        Intrinsics.checkNotNullParameter((Object) reactContext, "<this>");
        NativeModule nativeModule = reactContext.getNativeModule(UIManagerModule.class);
        Intrinsics.checkNotNull((Object) nativeModule);
        return (UIManagerModule) nativeModule;
    }
}
