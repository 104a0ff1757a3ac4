package shared;

/**
 * Build-time switches; this build preloads nothing, sets up its processes and runs in the normal mode.
 */
public final class BuildFlags {
  public static final boolean PRELOAD_ENABLED = false;
  public static final boolean SKIP_PROCESS_SETUP = false;
  public static final boolean ALTERNATE_MODE = false;

  private BuildFlags() {
  }
}
