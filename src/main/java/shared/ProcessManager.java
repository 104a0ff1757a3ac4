package shared;

import android.app.Application;
import android.os.Build;

/**
 * Tells the app's main process from its named secondary processes (":name"), which stop the start
 * early.
 */
public final class ProcessManager {
  public static final ProcessManager INSTANCE = new ProcessManager();
  private Object listener;
  private Device device;

  private ProcessManager() {
  }

  /** True in a named secondary process of the app. */
  public boolean isProcessNameValid() {
    String name = Application.getProcessName();
    return name != null && name.contains(":");
  }

  /** A secondary process only needs the application context. */
  public static void handleProcess(Application application) {
    AppContextHolder.contextRef = new java.lang.ref.WeakReference<>(application);
  }

  /** The main process registers the device it started with. */
  public void register(Device device) {
    this.device = device;
  }

  public void setListener(Object listener) {
    this.listener = listener;
  }
}
