/*
 * A certificate-transparency signature result recording that a log's public key was rejected with
 * an InvalidKeyException. Equality, the hash and the string form all derive from that one
 * exception.
 */
package o;

import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;
import com.appmattus.certificatetransparency.loglist.LogServerSignatureResult;

import kotlin.jvm.internal.Intrinsics;
import java.security.InvalidKeyException;

public final class InvalidLogKey implements LogServerSignatureResult.Invalid {
    private final InvalidKeyException exception;

    /**
     * A null exception is rejected here, so hashCode and toString never see null.
     */
    public InvalidLogKey(InvalidKeyException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public InvalidKeyException getException() {
        return this.exception;
    }

    public String toString() {
        // The message embeds the full stack trace text from stringStackTrace, so it can run to
        // many lines.
        return "Log's public key cannot be used with " + ExceptionExtKt.stringStackTrace((Exception) getException());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidLogKey)) {
            return false;
        }
        // Intrinsics and hash depend only on the wrapped exception.
        if (!Intrinsics.areEqual(this.exception, ((InvalidLogKey) obj).exception)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.exception.hashCode();
    }
}
