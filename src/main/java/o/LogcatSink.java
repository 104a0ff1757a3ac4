package o;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A log sink for Android that writes through {@link android.util.Log}.
 * <ul>
 * <li>It prefixes each tag with its own tag.
 * <li>It will append the stack trace to the messages, rather than ignoring it.
 * </ul>
 */
public class LogcatSink implements LogSink {

  public static final LogcatSink INSTANCE = new LogcatSink();

  public static LogcatSink getInstance() {
    return INSTANCE;
  }

  private String tag;
  private int level;

  private LogcatSink() {
    // tag is private and set only here, so every logcat tag reads "unknown:" followed by the
    // caller's id.
    tag = "unknown";
    level = Log.WARN;
  }

  @Override
  public boolean isLoggable(int level) {
    // Passes levels at or above the threshold; with the WARN default, verbose, debug and info
    // calls print nothing.
    return this.level <= level;
  }

  @Override
  public void v(String buyerId, String message) {
    println(Log.VERBOSE, buyerId, message);
  }

  @Override
  public void d(String buyerId, String message) {
    println(Log.DEBUG, buyerId, message);
  }

  @Override
  public void d(String buyerId, String message, Throwable throwable) {
    printlnWithTrace(Log.DEBUG, buyerId, message, throwable);
  }

  @Override
  public void i(String buyerId, String message) {
    println(Log.INFO, buyerId, message);
  }

  @Override
  public void w(String buyerId, String message) {
    println(Log.WARN, buyerId, message);
  }

  @Override
  public void w(String buyerId, String message, Throwable throwable) {
    printlnWithTrace(Log.WARN, buyerId, message, throwable);
  }

  @Override
  public void e(String buyerId, String message) {
    println(Log.ERROR, buyerId, message);
  }

  @Override
  public void e(String buyerId, String message, Throwable throwable) {
    printlnWithTrace(Log.ERROR, buyerId, message, throwable);
  }

  /**
   * Printed at ERROR through Log.println rather than Log.wtf, so it is an ordinary error line.
   */
  @Override
  public void wtf(String buyerId, String message) {
    println(Log.ERROR, buyerId, message);
  }

  /**
   * Prints an error message with an exception. If the exception is unspecified `null` it is not
   * added to the message.
   */
  @Override
  public void wtf(String buyerId, String message, Throwable throwable) {
    printlnWithTrace(Log.ERROR, buyerId, message, throwable);
  }

  private void println(int level, String buyerId, String component) {
    Log.println(level, withTag(buyerId), component);
  }

  private void printlnWithTrace(int level, String buyerId, String component, Throwable throwable) {
    Log.println(level, withTag(buyerId), appendTrace(component, throwable));
  }

  private String withTag(String suffix) {
    return tag != null ? tag + ":" + suffix : suffix;
  }

  private static String appendTrace(String component, Throwable throwable) {
    // A null throwable adds nothing but still leaves a trailing newline after the message.
    return component + '\n' + stackTraceOf(throwable);
  }

  private static String stackTraceOf(Throwable exception) {
    if(exception == null) {
      return "";
    }
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    exception.printStackTrace(pw);
    return sw.toString();
  }
}
