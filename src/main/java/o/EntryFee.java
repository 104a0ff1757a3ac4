/*
 * Immutable wrapper around one int whose equality, hash and string form all come only from that
 * value.
 */
package o;

public final class EntryFee {
  private final int value;

  public EntryFee(final int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EntryFee)) {
      return false;
    }
    EntryFee definition = (EntryFee) other;
    return value == definition.value;
  }

  @Override
  public int hashCode() {
    // Returning the value itself keeps equal fees hashing equally, for example two fees of 50 both
    // hash to 50.
    return value;
  }

  @Override
  public String toString() {
    return "_Entry_Fee_Int_(value=" + value + ')';
  }
}
