package o;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlin.Result;

public final class JsonPoolConfig {
    /**
     * Read once when the class loads; later property changes have no effect.
     */
    private static final int POOL_SIZE;

    public static final int getPoolSize() {
        return POOL_SIZE;
    }

    static {
        Object obj;
        try {
            Result.Companion instrument = Result.Companion;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            Intrinsics.checkNotNullExpressionValue(property, "getProperty(\"kotlinx.ser\u2026lization.json.pool.size\")");
            // Any throwable while reading or parsing is caught and becomes a failed Result.
            obj = Result.constructor_impl(StringsKt.toIntOrNull(property));
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = Result.constructor_impl(ResultSupport.createFailure(th));
        }
        Integer num = (Integer) (Result.isFailure_impl(obj) ? null : obj);
        // A failed or null result falls back to 2097152 (2^21).
        POOL_SIZE = num != null ? num.intValue() : 2097152;
    }
}
