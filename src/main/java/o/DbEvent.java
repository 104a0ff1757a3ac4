/*
 * Immutable record of a stored event holding a payload, timestamp, event type, id and integer
 * status. The three strings are null-checked on construction, equality and hashing cover all five
 * fields, and toString prints the label DBEvents with the timestamp shown as time_stamp.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DbEvent {
  private final String payload;
  private final long timeStamp;
  private final String eventType;
  /**
   * Not final, but this class has no setter for it, so it keeps the value given at construction.
   */
  private String id;
  private final int status;

  public DbEvent(String payload, long timeStamp, String eventType, String id, int status) {
    // Each check throws with the parameter name as its message when the argument is null, so the
    // later hashCode calls on these strings cannot hit null.
    Intrinsics.checkNotNull(payload, "payload");
    Intrinsics.checkNotNull(eventType, "eventType");
    Intrinsics.checkNotNull(id, "id");
    this.payload = payload;
    this.timeStamp = timeStamp;
    this.eventType = eventType;
    this.id = id;
    this.status = status;
  }

  public final String getPayload() {
    return this.payload;
  }

  public final long getTimeStamp() {
    return this.timeStamp;
  }

  public final String getEventType() {
    return this.eventType;
  }

  public final String getId() {
    return this.id;
  }

  public final int getStatus() {
    return this.status;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DbEvent)) {
      return false;
    }
    DbEvent dbEvent = (DbEvent) other;
    if (!Intrinsics.areEqual((Object) this.payload, (Object) dbEvent.payload)) {
      return false;
    }
    // The timestamp and status are primitives, compared by value.
    if (this.timeStamp != dbEvent.timeStamp) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) this.eventType, (Object) dbEvent.eventType)) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) this.id, (Object) dbEvent.id)) {
      return false;
    }
    if (this.status != dbEvent.status) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int result = this.payload.hashCode();
    // Expands to (((payload*31 + h(time))*31 + eventType)*31 + id)*31 + status. Long.hashCode
    // folds the high and low 32 bits together, and a status of 1 adds exactly 1 at the last step.
    return ((((((((result * 31) + Long.hashCode(this.timeStamp)) * 31) + this.eventType.hashCode()) * 31) + this.id.hashCode()) * 31) + this.status);
  }

  public String toString() {
    return "DBEvents(payload=" + this.payload + ", time_stamp=" + this.timeStamp + ", eventType=" + this.eventType + ", id=" + this.id + ", status=" + this.status + ')';
  }
}
