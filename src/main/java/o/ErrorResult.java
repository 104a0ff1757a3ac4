/*
 * Value holder for a nullable code and message, with null-aware equality, hashing and text form
 * over both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult {
    private String code;
    private String message;

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Intrinsics.areEqual accepts nulls, so two results whose code and message are both null
     * compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) other;
        if (!Intrinsics.areEqual((Object) this.code, (Object) errorResult.code)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.message, (Object) errorResult.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null field hashes as 0, so code "A" with a null message hashes to "A".hashCode() * 31.
        return ((this.code == null ? 0 : this.code.hashCode()) * 31) + (this.message == null ? 0 : this.message.hashCode());
    }

    public String toString() {
        String code = this.code;
        String message = this.message;
        return "ErrorResult(code=" + code + ", message=" + message + ")";
    }
}
