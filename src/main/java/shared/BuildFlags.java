package shared;

/**
 * Build-time switches; this build preloads nothing, sets up its processes, runs in the normal mode and is no
 * performance-test build.
 */
public final class BuildFlags {
  public static final boolean PRELOAD_ENABLED = false;
  public static final boolean SKIP_PROCESS_SETUP = false;
  public static final boolean ALTERNATE_MODE = false;
  /** Performance-test builds read their config from Plugger. */
  public static final boolean isPerfBuild = false;
  /** Builds installed from the web must update when the remote config forces web installs; this is not one. */
  public static final boolean isWebInstallBuild = false;
  /** UI-automation builds read chat data from the mock store. */
  public static final boolean isAutomatorBuild = false;
  /**
   * Performance-test builds may point the app at other servers from the device's settings. Off in
   * this build; a run turns it on with -DisPtFileLogsEnable=true, or a test sets it.
   */
  public static Boolean isPtFileLogsEnable = isPerfBuild || Boolean.getBoolean("isPtFileLogsEnable");
  /** Builds that leave app assist out whatever the settings say; this is not one. */
  public static final boolean isBypassed = false;
  /** Whether links may open team preview, backups and team creation; this build has them on. */
  public static final boolean teamDeeplinksEnabled = true;

  /** Builds that load the React bundle CodePush downloaded over the shipped one; this is not one. */
  public static final boolean FORCE_CODE_PUSH = false;

  private BuildFlags() {
  }
}
