/*
 * Exposes a native module registered under the name RemoteComponent to the React Native bridge.
 * Its one callable method multiplies two numbers and hands the product back through a promise.
 */
package com.talrodex;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteComponentModule extends ReactContextBaseJavaModule {
  public static final String NAME = "RemoteComponent";
  /**
   * The Companion instance holds no state or members.
   */
  public static final Companion Companion = new Companion((byte) 0);

  public RemoteComponentModule(ReactApplicationContext reactContext) {
    super(reactContext);
    Intrinsics.checkNotNullParameter(reactContext, "reactContext");
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public final void multiply(double a, double b, Promise promise) {
    Intrinsics.checkNotNullParameter(promise, "promise");
    // The promise is always resolved and never rejected; an overflowing product resolves as
    // infinity rather than failing.
    promise.resolve(a * b);

  }

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(byte b) {
      this();
    }
  }
}
