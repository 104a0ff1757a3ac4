/*
 * Gson wrapper for a list of ExperimentUnit stored under the JSON key "data". It has value-based
 * equals, hashCode and toString, and each of them accepts a null list.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ExperimentUnitsResponse {
    @SerializedName(value = "data")
    @Expose
    private List<ExperimentUnit> data;

    public ExperimentUnitsResponse(List<ExperimentUnit> list) {
        this.data = list;
    }

    /**
     * Default-argument constructor: if bit 0 of the mask is set, the list argument is discarded.
     * For example, (list, 1) gives data null and (list, 0) keeps the list.
     */
    public ExperimentUnitsResponse(List list, int i) {
        this(((i & 1) != 0 ? null : list));
    }

    public final List<ExperimentUnit> getData() {
        return this.data;
    }

    /**
     * No-argument form; it passes mask 1, so data starts as null.
     */
    public ExperimentUnitsResponse() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExperimentUnitsResponse)) {
            return false;
        }
        ExperimentUnitsResponse featureFlagResponse = (ExperimentUnitsResponse) obj;
        // areEqual is null-safe, so two responses that both hold null data are equal.
        if (!Intrinsics.areEqual(this.data, featureFlagResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ExperimentUnit> list = this.data;
        // Null data hashes to 0, which keeps hashCode consistent with the null-safe equals.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text label is "FeatureFlagResponse", not the class name.
        sb.append("FeatureFlagResponse(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
