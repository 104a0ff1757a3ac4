/*
 * Routes static logging calls to the LogSink in a static field, which starts as the LogcatSink
 * singleton. Each method asks the sink whether its level is enabled and only then builds the
 * message, either through format or passed on as is. The Class overloads turn the class into a tag
 * by its simple name, and the wtf methods share the ERROR level check.
 */
package o;

import android.util.Log;

/**
 * Static logging facade. Each call is forwarded to the current {@link LogSink} if the sink
 * accepts the message's level.
 */
public class Logger {

  /**
   * Every method reads this field on each call, so all levels are judged by the same sink.
   */
  private static LogSink sink = LogcatSink.getInstance();

  /**
   * Check the log level of the sink.
   *
   * @param level the log level to check.
   * @return true if logging would occur at this level.
   */
  public static boolean isLoggable(int level) {
    // With LogcatSink's starting threshold of Log.WARN, isLoggable(Log.INFO) tests 5 <= 4 and is
    // false, while isLoggable(Log.ERROR) tests 5 <= 6 and is true.
    return sink.isLoggable(level);
  }

  /** Log methods */

  ///////////
  // Verbose
  ///////////
  public static void v(String buyerId, String message, Object arg1) {
    // The level check runs before format, so with VERBOSE off the arguments are never formatted
    // and their toString is never called.
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(buyerId, format(message, arg1));
    }
  }

  public static void v(String buyerId, String message, Object arg1, Object arg2) {
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(buyerId, format(message, arg1, arg2));
    }
  }

  public static void v(String buyerId, String message, Object arg1, Object arg2,
                       Object arg3) {
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(buyerId, format(message, arg1, arg2, arg3));
    }
  }

  public static void v(String buyerId, String message, Object arg1, Object arg2,
                       Object arg3, Object arg4) {
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(buyerId, format(message, arg1, arg2, arg3, arg4));
    }
  }

  /**
   * tagOf runs only after the level check, so a null class throws NullPointerException only when
   * VERBOSE is enabled.
   */
  public static void v(Class<?> component, String message) {
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(tagOf(component), message);
    }
  }

  public static void v(Class<?> component, String message, Object arg1) {
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(tagOf(component), format(message, arg1));
    }
  }

  public static void v(Class<?> component, String message, Object arg1, Object arg2) {
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(tagOf(component), format(message, arg1, arg2));
    }
  }

  public static void v(Class<?> component, String message, Object arg1, Object arg2,
                       Object arg3) {
    // Unlike its neighbours, this overload checks through isLoggable and hands the formatted text
    // to v(Class, String), which checks the level again and passes the text on unformatted.
    if(isLoggable(Log.VERBOSE)) {
      v(component, format(message, arg1, arg2, arg3));
    }
  }

  public static void v(Class<?> component, String message, Object arg1, Object arg2,
                       Object arg3, Object arg4) {
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(tagOf(component), format(message, arg1, arg2, arg3, arg4));
    }
  }

  // Syntactic sugar methods
  public static void v(String buyerId, String message, Object... messageArgs) {
    // One to four extra arguments bind to the fixed-arity overloads above, which Java prefers to
    // varargs, so this one gets zero or five or more; even a bare v(id, msg) is run through
    // format.
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(buyerId, format(message, messageArgs));
    }
  }

  public static void v(Class<?> component, String message, Object... messageArgs) {
    if(sink.isLoggable(Log.VERBOSE)) {
      sink.v(tagOf(component), format(message, messageArgs));
    }
  }

  ///////////
  // Debug
  ///////////
  public static void d(String buyerId, String message) {
    // The message is passed through untouched, so a literal % is fine here, while the formatting
    // overloads need it written as %%.
    if(sink.isLoggable(Log.DEBUG)) {
      sink.d(buyerId, message);
    }
  }

  public static void d(String buyerId, String message, Object arg1) {
    if(sink.isLoggable(Log.DEBUG)) {
      sink.d(buyerId, format(message, arg1));
    }
  }

  public static void d(String buyerId, String message, Object arg1, Object arg2) {
    if(sink.isLoggable(Log.DEBUG)) {
      sink.d(buyerId, format(message, arg1, arg2));
    }
  }

  /**
   * For a Class tag only a one-argument form exists, so two or more arguments fall through to the
   * varargs overload below.
   */
  public static void d(Class<?> component, String message, Object arg) {
    if(sink.isLoggable(Log.DEBUG)) {
      sink.d(tagOf(component), format(message, arg));
    }
  }

  // Syntactic sugar methods
  public static void d(Class<?> component, String message, Object... messageArgs) {
    if(sink.isLoggable(Log.DEBUG)) {
      sink.d(tagOf(component), format(message, messageArgs));
    }
  }

  /**
   * A lone Throwable after the message selects this overload over d(String, String, Object)
   * because Throwable is the more specific type, so it reaches the sink as an exception, not a
   * format argument.
   */
  public static void d(String buyerId, String message, Throwable throwable) {
    if(sink.isLoggable(Log.DEBUG)) {
      sink.d(buyerId, message, throwable);
    }
  }

  ///////////
  // Info
  ///////////
  public static void i(String buyerId, String message) {
    if(sink.isLoggable(Log.INFO)) {
      sink.i(buyerId, message);
    }
  }

  public static void i(String buyerId, String message, Object arg1) {
    if(sink.isLoggable(Log.INFO)) {
      sink.i(buyerId, format(message, arg1));
    }
  }

  public static void i(String buyerId, String message, Object arg1, Object arg2) {
    if(sink.isLoggable(Log.INFO)) {
      sink.i(buyerId, format(message, arg1, arg2));
    }
  }

  public static void i(String buyerId, String message, Object arg1, Object arg2,
                       Object arg3) {
    if(sink.isLoggable(Log.INFO)) {
      sink.i(buyerId, format(message, arg1, arg2, arg3));
    }
  }

  public static void i(String buyerId, String message, Object arg1, Object arg2,
                       Object arg3, Object arg4) {
    if(sink.isLoggable(Log.INFO)) {
      sink.i(buyerId, format(message, arg1, arg2, arg3, arg4));
    }
  }

  // Syntactic sugar method
  public static void i(String buyerId, String message, Object... messageArgs) {
    if(sink.isLoggable(Log.INFO)) {
      sink.i(buyerId, format(message, messageArgs));
    }
  }

  ///////////
  // Warn
  ///////////
  public static void w(Class<?> component, String message) {
    if(sink.isLoggable(Log.WARN)) {
      sink.w(tagOf(component), message);
    }
  }

  public static void w(String buyerId, String message) {
    if(sink.isLoggable(Log.WARN)) {
      sink.w(buyerId, message);
    }
  }

  // Syntactic sugar methods
  public static void w(Class<?> component, String message, Object... messageArgs) {
    if(sink.isLoggable(Log.WARN)) {
      sink.w(tagOf(component), format(message, messageArgs));
    }
  }

  public static void w(String buyerId, String message, Object... messageArgs) {
    if(sink.isLoggable(Log.WARN)) {
      sink.w(buyerId, format(message, messageArgs));
    }
  }

  public static void w(Class<?> component, Throwable throwable, String message,
                       Object... messageArgs) {
    // The message is formatted first, then w(Class, String, Throwable) repeats the WARN check
    // before tagging. Because the throwable comes before the message, it is never taken as a
    // format argument.
    if(isLoggable(Log.WARN)) {
      w(component, format(message, messageArgs), throwable);
    }
  }

  public static void w(String buyerId, Throwable throwable, String message, Object... messageArgs) {
    if(sink.isLoggable(Log.WARN)) {
      sink.w(buyerId, format(message, messageArgs), throwable);
    }
  }

  public static void w(Class<?> component, String message, Throwable throwable) {
    if(sink.isLoggable(Log.WARN)) {
      sink.w(tagOf(component), message, throwable);
    }
  }

  public static void w(String buyerId, String message, Throwable throwable) {
    if(sink.isLoggable(Log.WARN)) {
      sink.w(buyerId, message, throwable);
    }
  }

  ///////////
  // Error
  ///////////
  public static void e(Class<?> component, String message) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.e(tagOf(component), message);
    }
  }

  public static void e(String buyerId, String message) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.e(buyerId, message);
    }
  }

  // Syntactic sugar methods
  public static void e(Class<?> component, String message, Object... messageArgs) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.e(tagOf(component), format(message, messageArgs));
    }
  }

  public static void e(String buyerId, String message, Object... messageArgs) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.e(buyerId, format(message, messageArgs));
    }
  }

  public static void e(Class<?> component, Throwable throwable, String message,
                       Object... messageArgs) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.e(tagOf(component), format(message, messageArgs), throwable);
    }
  }

  public static void e(String buyerId, String message, Throwable throwable) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.e(buyerId, message, throwable);
    }
  }

  public static void e(Class<?> component, String message, Throwable throwable) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.e(tagOf(component), message, throwable);
    }
  }

  ///////////
  // WTF
  ///////////
  public static void wtf(String buyerId, String message) {
    // wtf has no level of its own, so it is enabled exactly when ERROR is.
    if(sink.isLoggable(Log.ERROR)) {
      sink.wtf(buyerId, message);
    }
  }

  // Syntactic sugar method
  public static void wtf(String buyerId, String message, Object... messageArgs) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.wtf(buyerId, format(message, messageArgs));
    }
  }

  /**
   * Logs a "What a Terrible Failure" message with an exception. If the exception is unspecified
   * `null` it is not added to the message.
   */
  public static void wtf(String buyerId, String message, Throwable throwable) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.wtf(buyerId, message, throwable);
    }
  }

  public static void wtf(Class<?> component, String message, Throwable throwable) {
    if(sink.isLoggable(Log.ERROR)) {
      sink.wtf(tagOf(component), message, throwable);
    }
  }

  private static String format(String message, Object... messageArgs) {
    // A null locale selects the Locale overload with no localization, so "%.1f" with 1.5 gives
    // "1.5" on any device. A stray %, as in "100%", or too few arguments makes String.format
    // throw, and extra arguments are ignored.
    return String.format(null, message, messageArgs);
  }

  private static String tagOf(Class<?> component) {
    // getSimpleName gives an empty string for an anonymous class, so such calls log under an empty
    // tag.
    return component.getSimpleName();
  }
}
