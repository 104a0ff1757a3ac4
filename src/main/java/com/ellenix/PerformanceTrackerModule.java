/*
 * Exposes a performance-tracking native module to React Native JavaScript by forwarding each
 * bridge call to static methods of PerformanceTrackerImpl. Tracking and log resets also receive
 * the application context as an Android Context, configure passes only the JS map, and getLogs
 * hands its promise on for the implementation to settle.
 */
package com.ellenix;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import common.PerformanceTrackerImpl;

public final class PerformanceTrackerModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext context;
  private final PerformanceTrackerImpl performanceTrackerModuleImpl;

  public PerformanceTrackerModule(@NonNull final ReactApplicationContext context) {
    super(context);
    this.context = context;
    this.performanceTrackerModuleImpl = new PerformanceTrackerImpl();
  }

  @NonNull
  public final ReactApplicationContext getContext() {
    return this.context;
  }

  @NonNull
  @Override
  public String getName() {
    // The JS-visible module name comes from the implementation class, so the bridge and the
    // implementation share one name.
    return PerformanceTrackerImpl.moduleName();
  }

  @ReactMethod
  public final void track(@NonNull final String tag, final double screenInteractiveTime, @Nullable final ReadableMap performanceMetrics) {
    PerformanceTrackerImpl.track(tag, screenInteractiveTime, (Context) this.context, performanceMetrics);
  }

  @ReactMethod
  public final void getLogs(@Nullable final Promise callback) {
    // A null promise skips the call entirely, so logs are only fetched when JavaScript passes a
    // promise to settle.
    if(callback!=null) {
      PerformanceTrackerImpl.getLogs(callback);
    }
  }

  @ReactMethod
  public final void resetLogs(@Nullable final ReadableMap delayConfig) {
    PerformanceTrackerImpl.resetLogs(delayConfig, (Context) this.context);
  }

  @ReactMethod
  public final void configure(@Nullable final ReadableMap config) {
    PerformanceTrackerImpl.configure(config);
  }
}
