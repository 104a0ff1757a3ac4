/*
 * Immutable int wrapper with value equality whose hash is the int itself, so equal values hash
 * alike; any int is accepted, and toString prints it inside a fixed label.
 */
package o;

public final class MobileVerified {
  private final int value;

  public MobileVerified(int value) {
    this.value = value;
  }

  public final int value() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof MobileVerified)) {
      return false;
    }

    MobileVerified that = (MobileVerified) other;

    if (!(this.value == that.value)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return value;
  }

  @Override
  public String toString() {
    return "_Is_Mobile_Verified_Int__(" + "value=" + value + ')';
  }
}
