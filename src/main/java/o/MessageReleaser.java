/*
 * Static helpers that apply Netty reference counting to any object. retain, touch and release act
 * only when the message implements ReferenceCounted. safeRelease wraps release so that any
 * Throwable is logged as a warning instead of reaching the caller. The static block registers
 * touch with ResourceLeakDetector's exclusions.
 */
package o;

import io.netty.util.ReferenceCounted;
import io.netty.util.ResourceLeakDetector;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

public final class MessageReleaser {

  private static final InternalLogger logger =
      InternalLoggerFactory.getInstance(MessageReleaser.class);

  static {
    String[] excludedMethods = {"touch"};
    // Keeps this class's touch method out of the leak detector's recorded traces, so the records
    // point at its callers.
    ResourceLeakDetector.addExclusions(MessageReleaser.class, excludedMethods);
  }

  @SuppressWarnings("unchecked")
  public static <T> T retain(T msg) {
    // Objects that are not ReferenceCounted pass through unchanged, and release returns false for them.
    if (msg instanceof ReferenceCounted) {
      return (T) ((ReferenceCounted) msg).retain();
    }
    return msg;
  }

  @SuppressWarnings("unchecked")
  public static <T> T touch(T msg, Object hint) {
    if (msg instanceof ReferenceCounted) {
      return (T) ((ReferenceCounted) msg).touch(hint);
    }
    return msg;
  }

  public static boolean release(Object msg) {
    if (msg instanceof ReferenceCounted) {
      // ReferenceCounted.release returns true only when the count drops to zero and the object is
      // deallocated.
      return ((ReferenceCounted) msg).release();
    }
    return false;
  }

  public static void safeRelease(Object msg) {
    try {
      release(msg);
    } catch (Throwable t) {
      logger.warn("Failed to release a message: {}", msg, t);
    }
  }

  private MessageReleaser() {
    // Unused
  }
}
