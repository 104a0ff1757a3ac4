/*
 * Returns the shared immutable empty map from Collections as a raw Map; put calls on it throw
 * UnsupportedOperationException.
 */
package o;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static Map emptyMap() {
        return Collections.emptyMap();
    }
}
