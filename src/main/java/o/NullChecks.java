/*
 * Returns the given object unchanged when it is non-null, and otherwise throws a
 * NullPointerException with a fixed message.
 */
package o;
import androidx.annotation.Nullable;

public final class NullChecks {
    public static Object requireNonNull(Object obj) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
