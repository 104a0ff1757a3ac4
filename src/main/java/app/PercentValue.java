/*
 * Bundleable percentage that is either unset, stored as -1, or a value in [0, 100]. toBundle
 * writes a type tag of 1 and the float under the base-36 keys "0" and "1". CREATOR and fromBundle
 * reverse that: they reject any other tag and turn a stored -1 back into the unset form.
 */
package app;

import android.os.Bundle;
import androidx.media3.common.util.Assertions;
import java.util.Objects;

public final class PercentValue extends BundleValue {
    public static final BundleSupport.Factory<PercentValue> CREATOR = bundle -> readFromBundle(bundle);
    private final float percent;

    public PercentValue() {
        // -1 marks the unset value, and the range check in the other constructor keeps real
        // percentages from colliding with it.
        this.percent = -1.0f;
    }

    public PercentValue(float percent) {
        Assertions.checkArgument(percent >= 0.0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.percent);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PercentValue)) {
            return false;
        }
        return this.percent == ((PercentValue) obj).percent;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(0), 1);
        bundle.putFloat(keyFor(1), this.percent);
        return bundle;
    }

    private static PercentValue readFromBundle(Bundle bundle) {
        boolean typeMatches = true;
        // A bundle with no tag reads the default -1 and so also fails the check.
        if (bundle.getInt(keyFor(0), -1) != 1) {
            typeMatches = false;
        }
        Assertions.checkArgument(typeMatches);
        float percent = bundle.getFloat(keyFor(1), -1.0f);
        return percent == -1.0f ? new PercentValue() : new PercentValue(percent);
    }

    private static String keyFor(int i) {
        return Integer.toString(i, 36);
    }

    public static PercentValue fromBundle(Bundle bundle) {
        return readFromBundle(bundle);
    }
}
