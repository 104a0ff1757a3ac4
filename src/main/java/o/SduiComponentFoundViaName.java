/*
 * Analytics event that carries one SduiComponentName. getProperties turns it into a map holding
 * the event name and the name's value, and equality, hashing and the text form all rest on that
 * single field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class SduiComponentFoundViaName implements app.AnalyticsEvent {
    private final SduiComponentName componentName;

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on each call, so a caller can change it without affecting the
        // event or other callers.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "SduiComponentFoundViaName");
        map.put("componentName", this.componentName.getValue());
        return map;
    }

    public SduiComponentFoundViaName(final SduiComponentName _componentName) {
        this.componentName = _componentName;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SduiComponentFoundViaName)) {
            return false;
        }
        final SduiComponentFoundViaName other = (SduiComponentFoundViaName)o;
        // XOR with true negates twice, so this just returns whether the names are equal;
        // Intrinsics.areEqual also accepts nulls.
        return (Intrinsics.areEqual(this.componentName, other.componentName) ^ true) ? false : true;
    }

    @Override
    public int hashCode() {
        return this.componentName.hashCode();
    }

    @Override
    public String toString() {
        return "SduiComponentFoundViaName(_componentName=" + this.componentName + ')';
    }
}
