package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * A custom type representing a contest category name.
 */
public final class ContestCategory {

  private final String value;

  /** Creates an instance given the category name. */
  public ContestCategory(String value) {
    // Null is rejected here, so hashCode can call value.hashCode() directly.
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  /** The name of the category. */
  public final String getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ContestCategory)) {
      return false;
    }

    ContestCategory that = (ContestCategory) o;

    // Equality rests on value alone, matching hashCode.
    if (!Intrinsics.areEqual(this.value, that.value)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    // This text is for display; use getValue() for the raw name.
    return "_Contest_Category_String_(value=" + value + ')';
  }
}
