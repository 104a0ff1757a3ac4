/*
 * Wraps one string compared by content, with two null values counting as equal; the field is not
 * assigned within the class, so instances start with null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SectionString {
  private String value;

  public final String value() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof SectionString)) {
      return false;
    }

    SectionString that = (SectionString) other;

    // areEqual matches two nulls and otherwise falls back to String.equals.
    if (!Intrinsics.areEqual(value, that.value)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Returns 0 while the value is null, as equals accepts null values.
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    // A null value prints as the text null through string concatenation.
    return "_Section_String(" + "value=" + value + ')';
  }
}
