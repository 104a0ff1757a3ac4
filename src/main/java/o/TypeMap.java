/*
 * Immutable lookup keyed by Class, built from a Builder. The constructor copies the builder's
 * entries into a new HashMap wrapped as unmodifiable, so later changes to the Builder do not show
 * through.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TypeMap {
    private final Map<Class<?>, Object> map;

    TypeMap(Builder builder) {
        map = Collections.unmodifiableMap(new HashMap<>(builder.entries));
    }

    public boolean contains(Class<? extends Object> key) {
        return map.containsKey(key);
    }

    static final class Builder {
        private final Map<Class<?>, Object> entries = new HashMap<>();

        TypeMap build() {
            return new TypeMap(this);
        }
    }
}
