package shared;

import io.reactivex.schedulers.Schedulers;

/**
 * Loading this class starts the background thread pool early, so the first background task of the
 * start does not pay for it.
 */
public final class StartupPreloader {
  public static final StartupPreloader INSTANCE = new StartupPreloader();

  static {
    Schedulers.io();
  }

  private StartupPreloader() {
  }
}
