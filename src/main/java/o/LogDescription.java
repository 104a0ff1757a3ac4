/*
 * Wraps one non-null description string as a typed value. Equality, hash and text form all follow
 * that single string, so two instances with equal text are equal and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the log's description.
 */
public final class LogDescription {
    private final String value;

    public LogDescription(String value) {
        // A null value is rejected here, which lets hashCode call value.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String CampaignStorageManager$storage$2() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogDescription)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((LogDescription) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LogDescription(value=" + this.value + ')';
    }
}
