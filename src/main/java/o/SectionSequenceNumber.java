package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable int wrapper. Intrinsics and hash use the sequence number only, and the hash is the raw
 * value.
 */
public final class SectionSequenceNumber {
  private final int sequenceNumber;

  public SectionSequenceNumber(int sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }

  public final int sequenceNumber() {
    return this.sequenceNumber;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof SectionSequenceNumber)) {
      return false;
    }

    SectionSequenceNumber that = (SectionSequenceNumber) other;

    if (!(this.sequenceNumber == that.sequenceNumber)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return sequenceNumber;
  }

  @Override
  public String toString() {
    return "_Section_Sequence_Number_Int__(" + "value=" + sequenceNumber + ')';
  }
}
