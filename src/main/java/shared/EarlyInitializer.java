package shared;

/** First step of the main process's start, before its device and services are loaded. */
public final class EarlyInitializer {
  private EarlyInitializer() {
  }

  public static void init() {
    StartupTracer.mark("EARLY_INIT");
  }
}
