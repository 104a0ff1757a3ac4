/*
 * Holds four fields and exposes three of them through getters; artwork has no getter. Equality and
 * hashing accept null and cover all four fields in the same order: artwork, longMessages,
 * bulletPointers, headerText.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TokenKnowMoreData {

    private String artwork;

    private List<String> bulletPointers;

    private String headerText;

    private List<String> longMessages;

    public final List<String> getLongMessages() {
        return this.longMessages;
    }

    public final List<String> getBulletPointers() {
        return this.bulletPointers;
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TokenKnowMoreData)) return false;
        TokenKnowMoreData data = (TokenKnowMoreData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
        // lists compare element by element.
        if (!Intrinsics.areEqual(this.artwork, data.artwork)) return false;
        if (!Intrinsics.areEqual(this.longMessages, data.longMessages)) return false;
        if (!Intrinsics.areEqual(this.bulletPointers, data.bulletPointers)) return false;
        if (!Intrinsics.areEqual(this.headerText, data.headerText)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes as zero, consistent with equals treating null fields
        // as equal.
        int hash = artwork == null ? 0 : artwork.hashCode();
        // Example: with only headerText set (hash h), the three earlier zeros leave the result
        // equal to h.
        hash = hash * 31 + (longMessages == null ? 0 : longMessages.hashCode());
        hash = hash * 31 + (bulletPointers == null ? 0 : bulletPointers.hashCode());
        hash = hash * 31 + (headerText == null ? 0 : headerText.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, and null fields print as null.
        return "TokenKnowMoreData(" +
                "artwork=" + artwork + ", " +
                "longMessages=" + longMessages + ", " +
                "bulletPointers=" + bulletPointers + ", " +
                "headerText=" + headerText + ")";
    }
}
