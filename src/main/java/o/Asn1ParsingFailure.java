/*
 * Represents a certificate-transparency verification result that failed because ASN.1 parsing
 * threw an IOException, and carries that exception for reporting and comparison. The constructor
 * rejects a null exception, so toString, equals and hashCode use the field without null checks.
 */
package o;

import com.appmattus.certificatetransparency.SctVerificationResult;
import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

/**
 * Wraps an IOException raised during ASN.1 parsing of a certificate. Intrinsics and hash depend only
 * on the wrapped exception.
 */
public final class Asn1ParsingFailure extends SctVerificationResult.Invalid.FailedWithException {
    private final IOException exception;

    public Asn1ParsingFailure(IOException iOException) {
        super();
        Intrinsics.checkNotNullParameter(iOException, "exception");
        this.exception = iOException;
    }

    public IOException getException() {
        return this.exception;
    }

    @Override
    public String toString() {
        // The message is a fixed prefix followed by the full stack trace of the wrapped exception,
        // not just its message.
        return new StringBuilder("Error during ASN.1 parsing of certificate with: ")
                .append(ExceptionExtKt.stringStackTrace((Exception) getException())).toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Throwable does not override equals, so two failures are equal only when they wrap the
        // same exception instance.
        if (!(obj instanceof Asn1ParsingFailure)) {
            return false;
        }
        Asn1ParsingFailure paint = (Asn1ParsingFailure) obj;
        if (!Intrinsics.areEqual(this.exception, paint.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }
}
