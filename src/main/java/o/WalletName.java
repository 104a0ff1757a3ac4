/*
 * Wraps a non-null string with value equality: equals and hashCode both use only the string, so
 * two instances holding the same text are equal. The constructor rejects null through Kotlin's
 * parameter check.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class WalletName {
  private final String value;

  public WalletName(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String getValue() {
    return value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WalletName)) {
      return false;
    }
    WalletName that = (WalletName) other;
    if (!Intrinsics.areEqual(this.value, that.value)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Wallet_Name_String_(value=" + this.value + ')';
  }
}
