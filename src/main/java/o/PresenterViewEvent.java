package o;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterViewEvent {
  private int id;
  /**
   * Both fields are assigned only in the constructor.
   */
  private Object msg;

  public final int getId() {
    return this.id;
  }

  public final Object getMsg() {
    return this.msg;
  }

  /** The id and message under the names that screens read a ViewEvent by. */
  public final int getType() {
    return this.id;
  }

  public final Object getData() {
    return this.msg;
  }

  /** The id and message under the names the chat windows read a DataViewEvent by. */
  public final int id() {
    return this.id;
  }

  public final int getEventId() {
    return this.id;
  }

  /** The id under the name the one-to-one window reads an action by. */
  public final int getActionId() {
    return this.id;
  }

  public final int getEventType() {
    return this.id;
  }

  public final Object getEventData() {
    return this.msg;
  }

  public final Object payload() {
    return this.msg;
  }

  public PresenterViewEvent(int id, Object msg) {
    this.id = id;
    this.msg = msg;
  }

  @Override
  
  public boolean equals( final Object other) {
    if (other instanceof PresenterViewEvent) {
      PresenterViewEvent it = (PresenterViewEvent)other;
      // Equal only when the ids match and the msgs match; two null msgs count as equal.
      if (it.id == this.id && Intrinsics.areEqual(it.msg, this.msg)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public int hashCode() {
    return this.id * 31 + (this.msg == null ? 0 : this.msg.hashCode());
  }

  @Override
  
  public String toString() {
    return "PresenterViewEvent(id=" + this.id + ", msg=" + this.msg + ")";
  }
}
