/*
 * Stand-in for the PhonePe SDK's analytics event (not served; its classes ship obfuscated, under
 * this package name), with what o.RuntimeErrorReporter, o.EventsInjectionCallback and the
 * o.ViewStubBindingAdapter stand-in use: an event is a JSON object (its name and properties),
 * read back from stored JSON text or filled one property at a time.
 */
package rmqfk;

import jmjou.jmjou_2;

import org.json.JSONException;
import org.json.JSONObject;

public class qwsnv_2 {
    private final JSONObject body;

    public qwsnv_2(JSONObject body) {
        this.body = body;
    }

    /** The event that the stored JSON text holds. */
    public static qwsnv_2 invoke(jmjou_2 factory, String json) throws JSONException {
        return new qwsnv_2(new JSONObject(json));
    }

    /** Sets one property and returns the event. */
    public qwsnv_2 invoke(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
