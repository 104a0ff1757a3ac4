/*
 * Abstract base for styles that are built from a map of style keys and pass that map to
 * KeyedStyle.
 */
package o;

import java.util.Map;

public abstract class BaseStyle extends KeyedStyle {
    public BaseStyle(Map<String, ? extends StyleKey<? extends Object>> map) {
        super(map);
    }
}
