/*
 * Wraps one non-null tag string as a typed value whose equals and hashCode depend only on that
 * string, so it can be compared or keyed by its text.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the log's tag.
 */
public final class LogEventTag {
    private final String value;

    public LogEventTag(String value) {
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
        // instanceof also turns a null argument into false, and another wrapper type holding the
        // same text never compares equal.
        if (!(obj instanceof LogEventTag)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((LogEventTag) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LogEventTag(value=" + this.value + ')';
    }
}
