/*
 * Holds a long in a volatile field, so writes are visible across threads.
 */
package o;

class SequenceNumberHolder {

  volatile long sequenceNumber;

  public SequenceNumberHolder(long sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }
}
