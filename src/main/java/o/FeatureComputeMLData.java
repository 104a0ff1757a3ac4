/*
 * Value object holding three lists: inputs, temp tables and outputs. Equality, hashing and the
 * string form are all structural. The lists are stored and returned as given, not copied, so a
 * caller that changes a list also changes this object's equality and hash.
 */
package o;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureComputeMLData {

    private final ArrayList<FeatureInput> inputs;

    private final ArrayList<FeatureTempTable> tempTables;

    private final ArrayList<FeatureOutput> outputs;

    public FeatureComputeMLData(ArrayList<FeatureInput> inputs, ArrayList<FeatureTempTable> tempTables, ArrayList<FeatureOutput> outputs) {
        // A null argument fails here, and the Kotlin intrinsic's exception names the offending
        // parameter.
        Intrinsics.checkNotNullParameter(inputs, "inputs");
        Intrinsics.checkNotNullParameter(tempTables, "tempTables");
        Intrinsics.checkNotNullParameter(outputs, "outputs");

        this.inputs = inputs;
        this.tempTables = tempTables;
        this.outputs = outputs;
    }

    public final ArrayList<FeatureInput> getInputs() {
        return this.inputs;
    }

    public final ArrayList<FeatureTempTable> getTempTables() {
        return this.tempTables;
    }

    public final ArrayList<FeatureOutput> getOutputs() {
        return this.outputs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof FeatureComputeMLData)) {
                return false;
            }

            FeatureComputeMLData otherData = (FeatureComputeMLData) other;
            // Each list is compared with ArrayList.equals, element by element in order, so the
            // same elements in a different order are not equal.
            if (!Intrinsics.areEqual(this.inputs, otherData.inputs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tempTables, otherData.tempTables)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.outputs, otherData.outputs)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.inputs.hashCode();
        // Combines the three list hashes in order with multiplier 31. For example, list hashes 1,
        // 2 and 3 give (1*31+2)*31+3 = 1026.
        return (result * 31 + this.tempTables.hashCode()) * 31 + this.outputs.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With three empty lists, the result is "FeatureComputeMLData(inputs=[], tempTables=[],
        // outputs=[])".
        builder.append("FeatureComputeMLData(inputs=");
        ArrayList list = this.inputs;
        builder.append(list);
        builder.append(", tempTables=");
        list = this.tempTables;
        builder.append(list);
        builder.append(", outputs=");
        list = this.outputs;
        builder.append(list);
        builder.append(")");
        return builder.toString();
    }
}
