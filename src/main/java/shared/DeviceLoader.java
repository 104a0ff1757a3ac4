package shared;

import android.content.Context;

/** Gives the one Device of this process; the first call creates it from the application context. */
public final class DeviceLoader {
  private static Device device;

  private DeviceLoader() {
  }

  public static synchronized Device load(Context context) {
    if (device == null) {
      device = new Device(context);
    }
    return device;
  }
}
