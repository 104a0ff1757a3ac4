package shared;

/**
 * The start-up task of this build: it has no deferred work.
 */
public final class DefaultStartupTask implements StartupTask {
  public static final DefaultStartupTask INSTANCE = new DefaultStartupTask();

  private DefaultStartupTask() {
  }

  @Override
  public void run() {
  }
}
