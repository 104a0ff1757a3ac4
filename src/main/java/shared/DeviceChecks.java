package shared;

import analytics.IsRootedDevice;

import com.app.dream11.integration.EventTracker;

import java.io.File;

import o.FeatureRegistry;
import o.RootedFlag;

/** Start-time checks of the device: whether it is rooted, and when this launch began. */
public final class DeviceChecks {
  private static final String[] SU_PATHS = {
      "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"
  };
  private static volatile Boolean rooted;
  private static volatile String launchTime;

  private DeviceChecks() {
  }

  /**
   * True when a su binary or superuser app is present. The first check of the process reports its
   * result (the IsRootedDevice event); later calls answer the kept result.
   */
  public static synchronized boolean detectRoot() {
    if (rooted == null) {
      boolean found = false;
      for (String path : SU_PATHS) {
        if (new File(path).exists()) {
          found = true;
          break;
        }
      }
      rooted = found;
      FeatureRegistry.getInstance().getTracker().trackEvent(new IsRootedDevice(new RootedFlag(found)), EventTracker.IN_HOUSE);
    }
    return rooted;
  }

  public static void setLaunchTime(String time) {
    launchTime = time;
  }
}
