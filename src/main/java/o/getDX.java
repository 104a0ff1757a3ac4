package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the log's tag.
 */
public final class getDX {
    private final String value;

    public getDX(String value) {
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
        if (!(obj instanceof getDX)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((getDX) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "getDX(value=" + this.value + ')';
    }
}
