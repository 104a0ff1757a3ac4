/*
 * Helpers on PercentageFeature: a validity check that needs both values to be non-zero, and a
 * backend-value update. The update draws a random SDK value first when the feature is not yet
 * valid, so the SDK value stays fixed once both values are set.
 */
package com.instabug.library.percentagefeatures;

import com.instabug.library.util.NumberUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class PercentageFeatureKt {

    public static final boolean isValid(PercentageFeature $this$isValid) {
        Intrinsics.checkNotNullParameter($this$isValid, "<this>");
        return $this$isValid.getSdkValue() != 0.0 && $this$isValid.getBeValue() != 0.0;
    }

    private static final void setDefaultSdkValue(PercentageFeature $this$setDefaultSdkValue) {
        $this$setDefaultSdkValue.setSdkValue((NumberUtils.randomDouble(1.0d)));
    }

    /**
     * A fresh feature (0, 0) gets an SDK value from NumberUtils.randomDouble(1.0) before the
     * backend value is set; later calls replace only the backend value, but setting it to 0 makes
     * the feature invalid, so the next call draws again.
     */
    public static final void updateBeValue(PercentageFeature $this$updateBeValue, double value) {
        Intrinsics.checkNotNullParameter($this$updateBeValue, "<this>");
        if (!isValid($this$updateBeValue)) {
            setDefaultSdkValue($this$updateBeValue);
        }
        $this$updateBeValue.setBeValue(value);
    }
}
