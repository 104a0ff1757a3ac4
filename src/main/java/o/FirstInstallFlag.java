/*
 * Immutable boolean wrapper with value equality: equal instances share a hash of 1 for true or 0
 * for false, and toString prints the flag inside a fixed label.
 */
package o;

public final class FirstInstallFlag {
  private final boolean value;

  public FirstInstallFlag(boolean value) {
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

    if (!(other instanceof FirstInstallFlag)) {
      return false;
    }

    FirstInstallFlag that = (FirstInstallFlag) other;

    if (!(this.value == that.value)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return value ? 1 : 0;
  }

  @Override
  public String toString() {
    return "_Is_First_Install_Boolean__(" + "value=" + (value ? "true" : "false") + ')';
  }
}
