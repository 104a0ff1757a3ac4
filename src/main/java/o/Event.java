/*
 * Value holder for a named event with a map of serializable properties. Two events are equal when
 * both name and properties are equal, compared null-safely with Intrinsics.areEqual, and toString
 * prints both.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class Event {

    private String name;
    private HashMap<String, Serializable> properties;

    public final String getName() {
        return name;
    }

    public final HashMap<String, Serializable> getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Event)) {
            return false;
        } else {
            Event other = (Event) object;

            if (!Intrinsics.areEqual((Object) this.name, (Object) other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.properties, other.properties)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the two hashes as name * 31 + properties, so events that are equal under equals
        // hash alike.
        int i = this.name.hashCode();
        return i * 31 + this.properties.hashCode();
    }

    @Override
    public String toString() {
        return "Event(name=" + this.name + ", properties=" + this.properties + ')';
    }
}
