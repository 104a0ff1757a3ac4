/*
 * The recorder's script-facing calls are declared here for a subclass to implement. Each takes a
 * Promise that the implementation settles with a result or a rejection. All but the two permission
 * calls also take a map from the script.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/** The audio recorder module's spec: the methods its script calls, which the module implements. */
public abstract class D11AudioRecorderModule extends ReactContextBaseJavaModule {
    public D11AudioRecorderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public abstract void checkPermission(Promise promise);

    @ReactMethod
    public abstract void getPermission(Promise promise);

    /**
     * The map is React Native's read-only view of the JavaScript object the script passed.
     */
    @ReactMethod
    public abstract void initRecorder(ReadableMap obj, Promise promise);

    @ReactMethod
    public abstract void startRecording(ReadableMap obj, Promise promise);

    @ReactMethod
    public abstract void stopRecording(ReadableMap obj, Promise promise);

    @ReactMethod
    public abstract void pauseRecording(ReadableMap obj, Promise promise);

    @ReactMethod
    public abstract void resumeRecording(ReadableMap obj, Promise promise);

    @ReactMethod
    public abstract void deleteRecording(ReadableMap obj, Promise promise);

    @ReactMethod
    public abstract void getDecibels(ReadableMap obj, Promise promise);
}
