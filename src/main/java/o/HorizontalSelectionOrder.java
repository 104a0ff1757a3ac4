package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * The value is never assigned here, so it stays 0. Intrinsics and hash use it directly.
 */
public final class HorizontalSelectionOrder {
  private int value;

  public final int value() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof HorizontalSelectionOrder)) {
      return false;
    }

    HorizontalSelectionOrder that = (HorizontalSelectionOrder) other;

    if (!(this.value == that.value)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return value;
  }

  @Override
  public String toString() {
    return "_Horizontal_Selection_Order_Int__(" + "value=" + value + ')';
  }
}
