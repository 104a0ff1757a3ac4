package shared;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/** Sends a named event to the JavaScript side of the React runtime. */
public final class ReactEventEmitter {
  private ReactEventEmitter() {
  }

  /**
   * Does nothing without a context, or, when onlyIfActive is set, while the context has no
   * running React instance.
   */
  public static void emit(ReactContext context, String name, EventPayload.Data data, boolean onlyIfActive) {
    if (context == null || (onlyIfActive && !context.hasActiveReactInstance())) {
      return;
    }
    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(name, data.toJs());
  }
}
