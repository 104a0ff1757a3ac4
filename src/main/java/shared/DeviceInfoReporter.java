package shared;

import android.os.Build;

/** Records the device's make, model and OS level with the launch timings. */
public final class DeviceInfoReporter {
  private DeviceInfoReporter() {
  }

  public static void report(Device device) throws Exception {
    if (device == null) {
      throw new IllegalStateException("no device loaded");
    }
    PerformanceStore.put("DEVICE_MANUFACTURER", Build.MANUFACTURER);
    PerformanceStore.put("DEVICE_MODEL", Build.MODEL);
    PerformanceStore.put("DEVICE_SDK_INT", Build.VERSION.SDK_INT + "");
  }
}
