package shared;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The application context, set once the Application is created, for code that has no context.
 */
public final class AppContextHolder {
  public static WeakReference<Context> contextRef = new WeakReference<>(null);

  private AppContextHolder() {
  }
}
