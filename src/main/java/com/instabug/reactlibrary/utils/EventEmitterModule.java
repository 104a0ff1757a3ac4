/*
 * Base React Native module that counts JavaScript listeners and emits device events only while at
 * least one listener is registered.
 */
package com.instabug.reactlibrary.utils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public abstract class EventEmitterModule extends ReactContextBaseJavaModule {

    /**
     * One count is shared by all event names, so any registered listener lets every event through;
     * a null count passed to removeListeners fails on unboxing.
     */
    private int listenerCount = 0;

    public EventEmitterModule(ReactApplicationContext context) {
        super(context);
    }


    public void sendEvent(String eventName, ReadableMap params) {

        if (listenerCount > 0) {
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }

    }

    public void addListener(String eventName) {
        listenerCount += 1;
    }

    public void removeListeners(Integer count) {
        listenerCount -= count;
    }
}
