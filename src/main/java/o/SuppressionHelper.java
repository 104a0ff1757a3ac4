/*
 * Attaches a suppressed exception to a cause by calling Throwable.addSuppressed through
 * reflection, and separately supplies a FallbackThreadLocalRandom. The Method is looked up once,
 * when Holder is first loaded; if no method matches, addSuppressed does nothing.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

/**
 * Adds suppressed exceptions through reflection and supplies the default random source.
 */
public class SuppressionHelper {
  public void addSuppressed(Throwable cause, Throwable exception) {
    try {
      // The null checks run inside the try, so their exceptions pass through rethrow unchanged; an
      // exception from invoke, including InvocationTargetException, is rethrown the same way.
      Intrinsics.checkNotNullParameter(cause, "cause");
      Intrinsics.checkNotNullParameter(exception, "exception");

      if (Holder.ADD_SUPPRESSED != null) {
        Holder.ADD_SUPPRESSED.invoke(cause, exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates as is; the
    // RuntimeException return type is never produced and only lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }

  static final class Holder {
    public static final Method ADD_SUPPRESSED;

    static {
      Method[] methods = Throwable.class.getMethods();
      Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");

      Method addSuppressed = null;
      for (Method it: methods) {
        if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
          final Class<?>[] parameterTypes = it.getParameterTypes();
          Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
          // A match needs exactly one parameter of type Throwable; singleOrNull gives null for any
          // other parameter count.
          if (Checks.equal(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
            addSuppressed = it;
            break;
          }
        }
      }
      ADD_SUPPRESSED = addSuppressed;

      // getSuppressed is looked up, but the result is not kept
      for (Method it: methods) {
        if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
          break;
        }
      }
    }
  }

  public Random random() {
    // A new instance is created on each call.
    return new FallbackThreadLocalRandom();
  }
}
