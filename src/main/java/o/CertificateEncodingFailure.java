/*
 * Reports an SCT verification result that failed because the certificate could not be encoded, and
 * carries the exception that caused it. Equality and hashing both go through that exception, so
 * two instances match only when their exceptions are equal.
 */
package o;

import com.appmattus.certificatetransparency.SctVerificationResult;
import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateEncodingFailure extends SctVerificationResult.Invalid.FailedWithException {
    private final Exception exception;

    public CertificateEncodingFailure(Exception exc) {
        super();
        Intrinsics.checkNotNullParameter(exc, "exception");
        this.exception = exc;
    }

    public final Exception getException() {
        return this.exception;
    }

    /**
     * The message is built from the text that ExceptionExtKt.stringStackTrace gives for the stored
     * exception.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Certificate could not be encoded with: ");
        sb.append(ExceptionExtKt.stringStackTrace(getException()));
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CertificateEncodingFailure)) {
            return false;
        }
        CertificateEncodingFailure certificateEncodingFailure = (CertificateEncodingFailure) obj;
        return Intrinsics.areEqual(this.exception, certificateEncodingFailure.exception);
    }

    /**
     * Agrees with equals, because both use only the exception. The constructor's null check
     * ensures the field is never null here.
     */
    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }
}
