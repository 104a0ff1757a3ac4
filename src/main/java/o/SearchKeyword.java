/*
 * Wraps one non-null String keyword as an immutable value type; equality, hash code and text form
 * use only that keyword.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a String value.
 */
public final class SearchKeyword {
    private final String keyword;

    public SearchKeyword(String value) {
        // Null is refused at construction, so hashCode can dereference keyword directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.keyword = value;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchKeyword)) {
            return false;
        }
        return Intrinsics.areEqual(this.keyword, ((SearchKeyword) obj).keyword);
    }

    @Override
    public int hashCode() {
        return this.keyword.hashCode();
    }

    @Override
    public String toString() {
        String str = this.keyword;
        return "_Search_keyword_String(value=" + str + ')';
    }
}
