/*
 * Converts amounts between Kotlin DurationUnit values by delegating to each unit's
 * java.util.concurrent.TimeUnit. The double form scales exactly in both directions. The long forms
 * use TimeUnit.convert, which truncates and saturates.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import kotlin.time.DurationUnit;

class DurationConversions {
    public static final double convertDouble(double value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // One source unit expressed in the target unit; this is zero when the target is coarser,
        // for example seconds to minutes.
        long convert = targetUnit.getTimeUnit$kotlin_stdlib().convert(1, sourceUnit.getTimeUnit$kotlin_stdlib());
        // A coarser target divides by the inverse factor instead, so 90 seconds to minutes gives
        // 90 / 60 = 1.5.
        return convert > 0 ? ((double) convert) * value : value / ((double) sourceUnit.getTimeUnit$kotlin_stdlib().convert(1, targetUnit.getTimeUnit$kotlin_stdlib()));
    }

    public static final long convertLong(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // Truncates toward zero and clamps overflow to Long.MAX_VALUE or Long.MIN_VALUE, so 90
        // seconds becomes 1 minute.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static final long convertLongDirect(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public DurationConversions() {
    }
}
