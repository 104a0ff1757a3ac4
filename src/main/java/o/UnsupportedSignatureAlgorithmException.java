/*
 * An invalid log-server signature result recording an algorithm name and an optional
 * NoSuchAlgorithmException. Equality and hashing cover both fields, and toString appends the
 * cause's stack trace when a cause is present.
 */
package o;

import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;
import com.appmattus.certificatetransparency.loglist.LogServerSignatureResult;

import kotlin.jvm.internal.Intrinsics;
import java.security.NoSuchAlgorithmException;

public final class UnsupportedSignatureAlgorithmException implements LogServerSignatureResult.Invalid {
    private final String algorithm;
    private final NoSuchAlgorithmException cause;

    public UnsupportedSignatureAlgorithmException(String algorithm, NoSuchAlgorithmException exception) {
        // Only the algorithm is checked for null; the exception may be null.
        Intrinsics.checkNotNullParameter(algorithm, "algorithm");
        this.algorithm = algorithm;
        this.cause = exception;
    }

    // Bit 2 of the mask defaults the exception to null
    public UnsupportedSignatureAlgorithmException(String algorithm, NoSuchAlgorithmException exception, int mask) {
        this(algorithm, (mask & 2) != 0 ? null : exception);
    }

    public NoSuchAlgorithmException getException() {
        return this.cause;
    }

    public String toString() {
        return getException() != null ? "Unsupported signature algorithm " + this.algorithm + " with: " + ExceptionExtKt.stringStackTrace((Exception) getException()) : "Unsupported signature algorithm " + this.algorithm;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnsupportedSignatureAlgorithmException)) {
            return false;
        }
        UnsupportedSignatureAlgorithmException other = (UnsupportedSignatureAlgorithmException) obj;
        // NoSuchAlgorithmException does not override equals, so two results are equal only when
        // they hold the same exception instance or both hold none.
        return Intrinsics.areEqual(this.algorithm, other.algorithm) && Intrinsics.areEqual(this.cause, other.cause);
    }

    public int hashCode() {
        int hashCode = this.algorithm.hashCode() * 31;
        // With a null cause, the hash is just 31 times the algorithm's hash.
        return (this.cause == null ? 0 : this.cause.hashCode()) + hashCode;
    }
}
