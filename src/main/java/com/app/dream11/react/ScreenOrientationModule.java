/*
 * A React Native module whose changeOrientationTo lets JavaScript set the requested screen
 * orientation of the current activity. It acts only when that activity is a ReactHomeActivity, and
 * logs rather than throws any failure.
 */
package com.app.dream11.react;

import android.app.Activity;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import common.ExceptionLogger;

public final class ScreenOrientationModule extends ReactContextBaseJavaModule {


    public static final ScreenOrientationConstructorMarker Companion;

    @ReactMethod
    public final void changeOrientationTo(int orientation) {
        final Activity activity;
        try {
            activity = getReactApplicationContext().getCurrentActivity();
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return;
        }
        try {
            // A null activity also fails instanceof, so the call returns without changing
            // anything.
            if (!(activity instanceof ReactHomeActivity)) {
                return;
            }
            ((ReactHomeActivity) activity).setRequestedOrientation(orientation);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    public ScreenOrientationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    static {
        Companion = new ScreenOrientationConstructorMarker((byte) 0);
    }

    public static final class ScreenOrientationConstructorMarker {
        private ScreenOrientationConstructorMarker() {
        }

        public ScreenOrientationConstructorMarker(byte marker) {
            this();
        }
    }

    /**
     * Returned by getName; JavaScript looks the module up under this string.
     */
    public static final String NAME = "ScreenOrientationModule";

}
