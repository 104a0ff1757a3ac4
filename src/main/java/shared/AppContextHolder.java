package shared;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The application context, set once the Application is created, for code that has no context.
 */
public final class AppContextHolder {
  public static WeakReference<Context> contextRef = new WeakReference<>(null);

  private AppContextHolder() {
  }

  /** The application context, or null before the Application is created. */
  public static Context getContext() {
    return contextRef.get();
  }

  /** The application, or null before it is created. */
  public static Application application() {
    Context context = contextRef.get();
    return context == null ? null : (Application) context.getApplicationContext();
  }
}
