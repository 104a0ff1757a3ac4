/*
 * Closed set of outcomes for a signature check: Valid, or a Failure. A Failure either carries the
 * java.security exception that stopped verification or, as InvalidSignature, carries no cause. The
 * three failures that carry an exception are value types whose equality and hash follow the
 * wrapped exception, and whose text describes it through ExceptionMessages. Valid and
 * InvalidSignature are singletons reached through INSTANCE, so they compare by identity.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

public interface SignatureVerification {

    /**
     * Parent of every outcome except Valid, so an instanceof Failure test separates rejections
     * from success.
     */
    interface Failure extends SignatureVerification {

        /**
         * Wraps the NoSuchAlgorithmException raised while setting up verification.
         */
        public final class NoSuchAlgorithmFailure implements Failure {

            /**
             * Never null, because the constructor checks it; equals and hashCode depend on it.
             */
            private final NoSuchAlgorithmException cause;

            public NoSuchAlgorithmFailure(NoSuchAlgorithmException noSuchAlgorithmException) {
                // Throws at once when given null, naming the parameter "exception".
                Intrinsics.checkNotNullParameter(noSuchAlgorithmException, "exception");
                this.cause = noSuchAlgorithmException;
            }

            @Override
            public String toString() {
                // All three failures that carry an exception share this prefix, so only the
                // described exception tells them apart in text.
                return "Invalid signature (public key) with " + ExceptionMessages.describe(this.cause);
            }

            @Override
            public int hashCode() {
                // Throwable does not override hashCode, so this is the identity hash of the
                // wrapped exception.
                return this.cause.hashCode();
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof NoSuchAlgorithmFailure)) {
                    return false;
                }
                NoSuchAlgorithmFailure noSuchAlgorithmFailure = (NoSuchAlgorithmFailure) obj;
                // Throwable does not override equals, so two failures are equal only when they
                // wrap the same exception object, even if their messages match.
                return Intrinsics.areEqual(this.cause, noSuchAlgorithmFailure.cause);
            }
        }

        /**
         * Wraps an InvalidKeyException; it has the same value semantics as NoSuchAlgorithmFailure.
         */
        public final class InvalidKeyFailure implements Failure {

            private final InvalidKeyException cause;

            public InvalidKeyFailure(InvalidKeyException invalidKeyException) {
                Intrinsics.checkNotNullParameter(invalidKeyException, "exception");
                this.cause = invalidKeyException;
            }

            @Override
            public String toString() {
                return "Invalid signature (public key) with " + ExceptionMessages.describe(this.cause);
            }

            @Override
            public int hashCode() {
                return this.cause.hashCode();
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof InvalidKeyFailure)) {
                    return false;
                }
                InvalidKeyFailure invalidKeyFailure = (InvalidKeyFailure) obj;
                return Intrinsics.areEqual(this.cause, invalidKeyFailure.cause);
            }
        }

        /**
         * Wraps a SignatureException; it has the same value semantics as the other failures that
         * carry an exception.
         */
        public final class SignatureFailure implements Failure {

            private final SignatureException cause;

            public SignatureFailure(SignatureException signatureException) {
                Intrinsics.checkNotNullParameter(signatureException, "exception");
                this.cause = signatureException;
            }

            @Override
            public String toString() {
                return "Invalid signature (public key) with " + ExceptionMessages.describe(this.cause);
            }

            @Override
            public int hashCode() {
                return this.cause.hashCode();
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SignatureFailure)) {
                    return false;
                }
                SignatureFailure signatureFailure = (SignatureFailure) obj;
                return Intrinsics.areEqual(this.cause, signatureFailure.cause);
            }
        }

        /**
         * Failure without a cause, whose text reads only "Invalid signature".
         */
        public final class InvalidSignature implements Failure {
            public static final InvalidSignature INSTANCE = new InvalidSignature();

            /**
             * The private constructor keeps INSTANCE the only object, so the inherited identity
             * equals is enough.
             */
            private InvalidSignature() {
            }

            @Override
            public String toString() {
                return "Invalid signature";
            }
        }
    }

    /**
     * The single successful outcome; it is not a Failure.
     */
    public final class Valid implements SignatureVerification {
        public static final Valid INSTANCE = new Valid();

        /**
         * The private constructor keeps INSTANCE the only Valid object.
         */
        private Valid() {
        }

        @Override
        public String toString() {
            return "Valid signature";
        }
    }
}
