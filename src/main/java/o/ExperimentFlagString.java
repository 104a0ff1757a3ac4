/*
 * Immutable wrapper around a non-null string, which alone decides equality, hash code and the
 * printed form.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentFlagString {
  private final String value;

  public ExperimentFlagString(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String getValue() {
    return value;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ExperimentFlagString)) return false;

    ExperimentFlagString that = (ExperimentFlagString) other;

    // areEqual compares the strings by content, matching hashCode, which uses the same value and
    // cannot hit null because the constructor rejects it.
    if (!Intrinsics.areEqual((Object) value,
      (Object) that.value)) return false;

    return true;
  }

  @Override public int hashCode() {
    return value.hashCode();
  }

  @Override public String toString() {
    return "_Diff_experiment_or_feature_flag_String(value=" + value + ")";
  }
}
