/*
 * Null-returning reflection helpers for looking up classes and public methods and invoking them.
 * Each method checks its non-null arguments first. A missing class or method, a failed invocation,
 * or any other throwable (handed to CrashShieldHandler) all give null, as does a call made while
 * the class is flagged as crashing. So callers cannot tell a failure from a method that returned
 * null.
 */
package o;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionUtils {
  public static final ReflectionUtils INSTANCE = new ReflectionUtils();

  private ReflectionUtils() {
  }

  public static final Class<?> findClass(String className) {
    if (CrashShieldHandler.isObjectCrashing(ReflectionUtils.class)) {
      return null;
    }
    try {
      Intrinsics.checkNotNull(className, "className");
      try {
        // Class.forName also initialises the class, so its static initialisers run on the first
        // successful lookup.
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        return null;
      }

    } catch (Throwable th) {
      CrashShieldHandler.handleThrowable(th, ReflectionUtils.class);
      return null;
    }
  }

  public static final Method findMethod(
      Class<?> clazz, String methodName, Class<?>... args) {
    if (CrashShieldHandler.isObjectCrashing(ReflectionUtils.class)) {
      return null;
    }
    try {
      Intrinsics.checkNotNull(clazz, "clazz");
      Intrinsics.checkNotNull(methodName, "methodName");

      Intrinsics.checkNotNull(args, "args");
      try {
        // getMethod finds only public methods, including inherited ones; a private or protected
        // method yields null here.
        return clazz.getMethod(methodName, Arrays.copyOf(args, args.length));
      } catch (NoSuchMethodException e) {
        return null;
      }
    } catch (Throwable th) {
      CrashShieldHandler.handleThrowable(th, ReflectionUtils.class);
      return null;
    }

  }

  public static final Object invokeMethod(
      Class<?> clazz,
      Method method, Object obj, Object... args) {
    if (CrashShieldHandler.isObjectCrashing(ReflectionUtils.class)) {
      return null;
    }
    try {
      Intrinsics.checkNotNull(clazz, "clazz");
      Intrinsics.checkNotNull(method, "method");
      Intrinsics.checkNotNull(args, "args");
      // A null obj invokes a static method. A non-null obj that is not an instance of clazz throws
      // ClassCastException, which the outer catch handles by returning null.
      Object objCast = (obj == null) ? null : clazz.cast(obj);
      try {
        return method.invoke(objCast, Arrays.copyOf(args, args.length));
      } catch (IllegalAccessException | InvocationTargetException e) {
        return null;
      }

    } catch (Throwable th) {
      CrashShieldHandler.handleThrowable(th, ReflectionUtils.class);
      return null;
    }
  }
}
