/*
 * Factory whose create ignores the JsonGenerator it receives and returns a new, empty instance.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;

public class StateFactory {

    private StateFactory() {

    }

    public static StateFactory create(JsonGenerator generator) {
        return new StateFactory();
    }
}
