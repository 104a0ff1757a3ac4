/*
 * Wraps one non-null string with value semantics: equals and hashCode look only at that string, so
 * two instances built from the same text match each other as set members or map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the option a user selected, as sent with analytics events.
 */
public final class Selection {
    private final String value;

    public Selection(String value) {
        // Throws on a null value here, which is why hashCode can call value.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Selection)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((Selection) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Selection_String_(value=" + this.value + ')';
    }
}
