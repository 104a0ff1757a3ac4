/*
 * Immutable pair of a base64 request string and a checksum, with equality over both. The
 * no-argument constructor goes through the mask constructor, where each set bit replaces its
 * argument with an empty string, so new SavedCardMeta() holds two empty strings.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SavedCardMeta {
    private final String base64Request;
    private final String checksum;

    public SavedCardMeta(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "base64Request");
        Intrinsics.checkNotNullParameter(str2, "checksum");
        this.base64Request = str;
        this.checksum = str2;
    }

    /**
     * Bit 1 replaces base64Request and bit 2 replaces checksum; mask 2 keeps str and sets checksum
     * to "". Arguments whose bit is clear pass through to the null checks.
     */
    public SavedCardMeta(String str, String str2, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public SavedCardMeta() {
        // Mask 3 sets both bits, so the nulls passed here never reach the checks.
        this(null, null, 3);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedCardMeta)) {
            return false;
        }
        SavedCardMeta savedCardMeta = (SavedCardMeta) obj;
        if (!Intrinsics.areEqual((Object) this.base64Request, (Object) savedCardMeta.base64Request)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.checksum, (Object) savedCardMeta.checksum)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Both fields are non-null by construction, so no null guard is needed; two empty strings
        // hash to 0*31+0 = 0.
        return (this.base64Request.hashCode() * 31) + this.checksum.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "SavedCardMeta(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ")";
    }
}
