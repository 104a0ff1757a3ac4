/*
 * Switches a Canvas between z-reordered and in-order drawing. On Android Q and later it calls the
 * public enableZ and disableZ. On earlier versions it invokes the barrier methods that initMethods
 * looks up once and caches in static fields. If a lookup fails, the matching field stays null and
 * setZ quietly does nothing for that mode.
 */
package o;

import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Uses reflection to reach hidden Canvas APIs for z-ordering on older Android versions.
 */
public class CanvasZHelper {

  /**
   * Cached handle for insertReorderBarrier; null until a lookup finds it, and left null if the
   * lookup threw.
   */
  private static Method reorderBarrierMethod;
  private static Method inorderBarrierMethod;
  /**
   * Set after a lookup finishes or throws, but not on the early return for a null handle, so that
   * case is tried again on the next call.
   */
  private static boolean initialized;

  public static void setZ(Canvas canvas, boolean zOrderOnTop) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      if (zOrderOnTop) {
        canvas.enableZ();
      } else {
        canvas.disableZ();
      }
    } else {
      // The lookup runs lazily on the first pre-Q call, and the cached handles are shared by every
      // caller.
      initMethods();
      try {
        // Each mode checks only its own handle, so a null handle turns that mode into a silent
        // no-op; failures while invoking are swallowed as well.
        if (zOrderOnTop && reorderBarrierMethod != null) {
          reorderBarrierMethod.invoke(canvas);
        }
        if (!zOrderOnTop && inorderBarrierMethod != null) {
          inorderBarrierMethod.invoke(canvas);
        }
      } catch (IllegalAccessException | InvocationTargetException e) {
        // noop
      }
    }
  }

  private static void initMethods() {
    if (!initialized) {
      try {
        // On API 28 the methods are fetched by invoking Class.getDeclaredMethod itself through
        // reflection, instead of calling it directly as the other branch does.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
          Method getDeclaredMethod =
              Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
          reorderBarrierMethod =
              (Method)
                  getDeclaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
          inorderBarrierMethod =
              (Method)
                  getDeclaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
        } else {
          reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
          inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
        }

        // The barrier methods are hidden, so make them accessible
        AccessibleObject reorder = reorderBarrierMethod;
        // Returning here skips setting initialized, so every later pre-Q call repeats the lookup.
        if (reorder == null || inorderBarrierMethod == null) {
          return;
        }
        reorder.setAccessible(true);
        inorderBarrierMethod.setAccessible(true);
      } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
        // noop
      }
      // Reached after a full lookup or a caught exception, so a lookup that threw is never
      // retried.
      initialized = true;
    }
  }
}
