// Stand-in for the push-templates SDK's parameter helpers (CleverTap's push templates are not
// served by any registry).
package o;

import java.util.Arrays;
import java.util.List;

public final class ParamUtils {
    private ParamUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }
}
