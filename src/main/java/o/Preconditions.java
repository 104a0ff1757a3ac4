/*
 * Guard helpers that throw IllegalArgumentException, NullPointerException or IllegalStateException
 * with the given message when a check fails; checkNotNull returns its argument for inline use.
 */
package o;

public final class Preconditions {
  public static void checkArgument(boolean isValid, String message) {
    if (!isValid) {
      throw new IllegalArgumentException(message);
    }
  }

  public static <T> T checkNotNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }

    return obj;
  }

  public static void checkState(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalStateException(errorMessage);
    }
  }
}
