/*
 * Wraps a CertificateParsingException as an invalid SCT verification result; equality and hashing
 * depend only on the wrapped exception, and toString embeds its stack trace text.
 */
package o;

import com.appmattus.certificatetransparency.SctVerificationResult;
import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;
import kotlin.jvm.internal.Intrinsics;

import java.security.cert.CertificateParsingException;

public final class CertParsingError extends SctVerificationResult.Invalid.FailedWithException {
    private final CertificateParsingException exception;

    public CertParsingError(CertificateParsingException exception) {
        // Rejects null with Kotlin's standard null-parameter check before storing.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final CertificateParsingException getException() {
        return this.exception;
    }

    @Override
    public final String toString() {
        return "Error parsing cert with: " + ExceptionExtKt.stringStackTrace((Exception) getException());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CertParsingError)) {
            return false;
        }
        // Kotlin areEqual is a null-tolerant equals, so two errors match only when their
        // exceptions are equal under the exception's own equals.
        if (!Intrinsics.areEqual(this.exception, ((CertParsingError) obj).exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }
}
