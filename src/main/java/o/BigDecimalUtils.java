package o;

import java.math.BigDecimal;

public final class BigDecimalUtils {
    /**
     * Returns the same instance typed as Number. Null is rejected.
     */
    public static final Number asNumber(BigDecimal bigDecimal) {
        KotlinChecks.checkNotNull((Object) bigDecimal, "<this>");
        return bigDecimal;
    }
}
