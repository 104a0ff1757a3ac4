/*
 * A React Native module that lets JavaScript call enterPIPMode, which puts the current activity
 * into picture-in-picture when it is a ReactHomeActivity in the STARTED state. initialize stores
 * the device event emitter in a static field shared by all instances, and getName supplies the
 * name JavaScript uses to look the module up.
 */
package com.app.dream11.react;

import android.app.Activity;
import android.app.PictureInPictureParams;

import androidx.lifecycle.Lifecycle;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import common.ExceptionLogger;

public final class PictureInPictureModule extends ReactContextBaseJavaModule {

    /**
     * Static, so each new instance's initialize overwrites the emitter stored by the previous one.
     */
    private static DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;
    public static final PictureInPictureCompanion Companion = new PictureInPictureCompanion((byte) 0);

    public PictureInPictureModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void initialize() {
        super.initialize();
        eventEmitter = getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
    }

    @ReactMethod
    public final void enterPIPMode() {
        try {
            Activity currentActivity = getReactApplicationContext().getCurrentActivity();
            // The state must equal STARTED exactly, so an activity that is RESUMED or already
            // stopped is left alone.
            if ((currentActivity instanceof ReactHomeActivity) && ((ReactHomeActivity) currentActivity).getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
                ((ReactHomeActivity) currentActivity).enterPictureInPictureMode(getPictureInPictureParams());
            }

        } catch (Exception ex) {
            // Errors are logged only; JavaScript gets no result or error back.
            ExceptionLogger.log(ex);
        }
    }

    private PictureInPictureParams getPictureInPictureParams() {
        // Builds params with no aspect ratio, actions or source rectangle set, so the system
        // defaults apply.
        return new PictureInPictureParams.Builder().build();
    }

    @Override
    public String getName() {
        return "PictureInPictureModule";
    }


    public static final class PictureInPictureCompanion {
        private PictureInPictureCompanion() {
        }

        public PictureInPictureCompanion(byte marker) {
            this();
        }
    }

    public static final String NAME = "PictureInPictureModule";


}
