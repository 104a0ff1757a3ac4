package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class colIndexOfKey {
    @SerializedName(value = "data")
    @Expose
    private List<ExperimentUnit> data;

    /**
     * data may be null; hashCode and equals treat two null lists as equal.
     */
    public colIndexOfKey(List<ExperimentUnit> list) {
        this.data = list;
    }

    /**
     * Bit 0 of i marks the list as defaulted, so it is replaced by null.
     */
    public colIndexOfKey(List list, int i) {
        this(((i & 1) != 0 ? null : list));
    }

    public final List<ExperimentUnit> getData() {
        return this.data;
    }

    /**
     * With no arguments the default mask 1 is passed, so data is null.
     */
    public colIndexOfKey() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof colIndexOfKey)) {
            return false;
        }
        colIndexOfKey featureFlagResponse = (colIndexOfKey) obj;
        if (!Intrinsics.areEqual(this.data, featureFlagResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ExperimentUnit> list = this.data;
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeatureFlagResponse(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
