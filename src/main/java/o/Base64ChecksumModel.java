/*
 * Immutable value object that pairs a base64 string with a checksum string. Equality, hashing and
 * the text form are all built from both fields, so two models with the same pair of strings are
 * interchangeable as map keys or set members.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class Base64ChecksumModel {
    private final String base64String;
    private final String checksumString;

    /**
     * Both strings pass through Intrinsics.checkNotNullParameter before being stored, and neither can be changed
     * afterwards.
     */
    public Base64ChecksumModel(String base64String, String checksumString) {
        Intrinsics.checkNotNullParameter(base64String, "base64String");
        Intrinsics.checkNotNullParameter(checksumString, "checksumString");
        this.base64String = base64String;
        this.checksumString = checksumString;
    }

    public final String getBase64String() {
        return this.base64String;
    }

    public final String getChecksumString() {
        return this.checksumString;
    }

    /**
     * Two models are equal only when both the base64 and checksum strings match; an instance of
     * any other class is never equal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Base64ChecksumModel)) {
            return false;
        }
        Base64ChecksumModel base64ChecksumModel = (Base64ChecksumModel) object;
        if (!Intrinsics.areEqual((Object) this.base64String, (Object) base64ChecksumModel.base64String)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.checksumString, (Object) base64ChecksumModel.checksumString)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The constructor rejects nulls, so both fields can be hashed directly; for example, field
        // hashes 5 and 7 give 5 * 31 + 7 = 162.
        return (this.base64String.hashCode() * 31) + this.checksumString.hashCode();
    }

    public String toString() {
        return "Base64NChecksumModel(base64String=" + this.base64String + ", checksumString=" + this.checksumString + ')';
    }
}
