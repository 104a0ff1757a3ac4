package shared;

import java.io.File;

/** Start-time checks of the device: whether it is rooted, and when this launch began. */
public final class DeviceChecks {
  private static final String[] SU_PATHS = {
      "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"
  };
  private static volatile boolean rooted;
  private static volatile String launchTime;

  private DeviceChecks() {
  }

  /** True when a su binary or superuser app is present; the result is kept for the process. */
  public static boolean detectRoot() {
    boolean found = false;
    for (String path : SU_PATHS) {
      if (new File(path).exists()) {
        found = true;
        break;
      }
    }
    rooted = found;
    return found;
  }

  public static void setLaunchTime(String time) {
    launchTime = time;
  }
}
