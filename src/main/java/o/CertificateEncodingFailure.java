package o;

/**
 * A failure reason holding the exception thrown during certificate encoding.
 */
public final class CertificateEncodingFailure extends CertificateResult.Failure.Reason {
    private final Exception exception;

    public CertificateEncodingFailure(Exception exc) {
        super();
        // Rejecting null here keeps hashCode from throwing.
        Intrinsics.checkNotNullParameter(exc, "exception");
        this.exception = exc;
    }

    public final Exception getException() {
        return this.exception;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Certificate could not be encoded with: ");
        sb.append(Exceptions.describe(getException()));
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
        // Equality delegates to the exception's own equals, which matches hashCode below.
        return Intrinsics.areEqual(this.exception, certificateEncodingFailure.exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }
}
