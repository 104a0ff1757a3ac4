package shared;

import android.app.Activity;

/**
 * Whether the app is in the foreground, and its current activity.
 */
public interface AppStateProvider {
  boolean isInForeground();

  Activity getCurrentActivity();
}
