package o;

import com.appmattus.certificatetransparency.internal.utils.PublicKeyExtKt;
import com.appmattus.certificatetransparency.loglist.PreviousOperator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.security.PublicKey;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * A log server with its public key, trust period and operators.
 *
 * @property publicKey The [PublicKey] of the signing server.
 * @property validUntil Optional timestamp until which the LogServer is trusted.
 * @property operator Operator that is responsible for the signing server.
 * @property previousOperators List of previous operators and the time until which they were responsible for the LogServer.
 */
public final class LogServer {
  private final PublicKey publicKey;
  private final Date validUntil;
  private final String operator;
  private final List<PreviousOperator> previousOperators;
  private final byte[] keyBytes;

  /**
   * validUntil may be null. The list is stored as passed, so later changes to it show in equals,
   * hashCode and operatorFor.
   */
  public LogServer(PublicKey key, Date validUntil, String operator, List<PreviousOperator> previousOperators) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(operator, "operator");
    Intrinsics.checkNotNullParameter(previousOperators, "previousOperators");
    this.publicKey = key;
    this.validUntil = validUntil;
    this.operator = operator;
    this.previousOperators = previousOperators;
    // Computed once here. equals and hashCode leave it out, since it follows from the key.
    this.keyBytes = PublicKeyExtKt.sha256Hash(key);
  }

  /**
   * Get the [PublicKey] of the signing server.
   *
   * @return [PublicKey] of the LogServer.
   */
  public final PublicKey getPublicKey() {
    return publicKey;
  }

  /**
   * Get the time until which the LogServer is trusted.
   *
   * @return valid until [Date] of the LogServer trust period.
   */
  public final Date getValidUntil() {
    return validUntil;
  }

  /**
   * Get the bytes computed from the [PublicKey] when the LogServer was created.
   *
   * @return key bytes of the LogServer.
   */
  public final byte[] getKeyBytes() {
    // Returns the stored array itself, so writes to it change this instance.
    return keyBytes;
  }

  /**
   * Returns the operator that was responsible for the LogServer at the given [Date].
   *
   * @param timestamp [Date] to test for.
   * @return The [operator] or one of the [previousOperators].
   */
  public final String operatorFor(Date timestamp) {
    Intrinsics.checkNotNullParameter(timestamp, "timestamp");
    // Sorted in ascending order of end time, and the first end time later than timestamp wins.
    // With ends at 10 and 20, a timestamp of 5 gives the first operator, 15 the second, and 20 or
    // later the current operator.
    Iterable sortedOperators = (Iterable)CollectionsKt.sortedWith((Iterable)previousOperators, (Comparator)(new PreviousOperatorComparator()));
    for (Iterator iterator = sortedOperators.iterator(); iterator.hasNext();) {
      PreviousOperator previousOperator = (PreviousOperator)iterator.next();
      // The comparison is strict, so a timestamp equal to an end time falls to the next operator.
      if (timestamp.compareTo(previousOperator.getEndDate()) < 0) {
        return previousOperator.getName();
      }
    }
    // Also reached when previousOperators is empty.
    return operator;
  }

  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof LogServer)) return false;
    LogServer that = (LogServer)object;
    if (!Intrinsics.areEqual(publicKey, that.publicKey)) return false;
    if (!Intrinsics.areEqual(validUntil, that.validUntil)) return false;
    if (!Intrinsics.areEqual((Object)operator, (Object)that.operator)) return false;
    if (!Intrinsics.areEqual(previousOperators, that.previousOperators)) return false;
    return true;
  }

  public int hashCode() {
    int result = publicKey.hashCode();
    // A null validUntil hashes as 0, matching the null-aware equality check.
    result = result * 31 + (validUntil == null ? 0 : validUntil.hashCode());
    result = result * 31 + operator.hashCode();
    result = result * 31 + previousOperators.hashCode();
    return result;
  }

  public String toString() {
    return new StringBuilder("LogServer(key=").append(publicKey).append(", validUntil=").append(validUntil).append(", operator=").append(operator).append(", previousOperators=").append(previousOperators).append(')').toString();
  }
}
