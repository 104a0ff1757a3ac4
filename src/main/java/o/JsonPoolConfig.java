/*
 * Reads the pool size once, when the class loads, from the kotlinx.serialization.json.pool.size
 * system property, and getPoolSize returns it.
 */
package o;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlin.Result;

public final class JsonPoolConfig {
    private static final int POOL_SIZE;

    public static final int getPoolSize() {
        return POOL_SIZE;
    }

    static {
        Object obj;
        try {
            Result.Companion instrument = Result.Companion;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // A missing property makes this check throw, and the catch turns that into a failure
            // result, so the default is used.
            Intrinsics.checkNotNullExpressionValue(property, "getProperty(\"kotlinx.ser\u2026lization.json.pool.size\")");
            obj = StringsKt.toIntOrNull(property);
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Integer num = (Integer) ((obj instanceof Result.Failure) ? null : obj);
        // toIntOrNull returns null for a non-numeric value, so a missing property and an
        // unparsable one both fall back to 2097152.
        POOL_SIZE = num != null ? num.intValue() : 2097152;
    }
}
