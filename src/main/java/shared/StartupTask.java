package shared;

/**
 * Work run once in the background after the app's services are set up.
 */
public interface StartupTask {
  void run() throws Exception;
}
