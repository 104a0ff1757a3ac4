package shared;

import android.app.Activity;

import java.lang.ref.WeakReference;

import o.FullyDrawnReporter;

/**
 * Remembers the activity that was last created, started or resumed, without keeping it alive.
 */
public class ActivityTracker implements FullyDrawnReporter {
  private WeakReference<Activity> activity = new WeakReference<>(null);

  public void setActivity(Activity activity) {
    this.activity = new WeakReference<>(activity);
  }

  @Override
  public Activity getActivity() {
    return activity.get();
  }
}
