package shared;

import android.app.Activity;

/**
 * Told by the Application when one of its activities is resumed, paused or stopped.
 */
public interface ActivityLifecycleListener {
  void onResumed(Activity activity);

  void onPaused(Activity activity);

  void onStopped(Activity activity);
}
