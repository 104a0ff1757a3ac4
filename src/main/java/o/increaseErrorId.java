package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the log's description.
 */
public final class increaseErrorId {
    private final String value;

    public increaseErrorId(String value) {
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
        if (!(obj instanceof increaseErrorId)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((increaseErrorId) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "increaseErrorId(value=" + this.value + ')';
    }
}
