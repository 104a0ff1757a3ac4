package o;

import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;
import com.appmattus.certificatetransparency.loglist.LogServerSignatureResult;

import kotlin.jvm.internal.Intrinsics;
import java.security.SignatureException;

/**
 * Represents a SignedCertificateTimestamp failure case where the SCT Signature is not properly initialized or
 * the signature is improperly encoded.
 *
 * @property exception [SignatureException] that occurred.
 */
public final class SignatureNotValidResult implements LogServerSignatureResult.Invalid {
  private final SignatureException exception;

  public SignatureNotValidResult(SignatureException exception) {
    super();
    Intrinsics.checkNotNullParameter(exception, "exception");
    this.exception = exception;
  }

  public SignatureException getException() {
    return exception;
  }

  public String toString() {
    return new StringBuilder("Signature object not properly initialized or signature from SCT is improperly encoded with: ").append(ExceptionExtKt.stringStackTrace((Exception)getException())).toString();
  }

  /**
   * Intrinsics and hash depend only on the wrapped exception. Throwable does not override equals or
   * hashCode, so two failures match only when they wrap the same instance.
   */
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof SignatureNotValidResult)) return false;
    SignatureNotValidResult that = (SignatureNotValidResult)object;
    if (!Intrinsics.areEqual(exception, that.exception)) return false;
    return true;
  }

  public int hashCode() {
    return exception.hashCode();
  }
}
