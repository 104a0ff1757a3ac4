/*
 * Returns the same BigDecimal typed as a plain Number, after the Kotlin check rejects a null
 * receiver with an exception.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;

public final class BigDecimalUtils {
    public static final Number asNumber(BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter((Object) bigDecimal, "<this>");
        return bigDecimal;
    }
}
