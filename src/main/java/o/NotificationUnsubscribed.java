/*
 * Since equals and hashCode agree, instances work as map keys or set members; toString writes the
 * flag as the word true or false inside a fixed label.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable boolean wrapper. Intrinsics compares the flag, and the hash is 1 for true, 0 for false.
 */
public final class NotificationUnsubscribed {
  private final boolean value;

  public NotificationUnsubscribed(boolean value) {
    this.value = value;
  }

  public final boolean value() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    // The class is final, so this is an exact type check; null also fails it and yields false.
    if (!(other instanceof NotificationUnsubscribed)) {
      return false;
    }

    NotificationUnsubscribed that = (NotificationUnsubscribed) other;

    if (!(this.value == that.value)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return value ? 1 : 0;
  }

  @Override
  public String toString() {
    return "_Is_Notification_Unsubscribed_Boolean__(" + "value=" + (value ? "true" : "false") + ')';
  }
}
