package o;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Keeps the user's identified attributes in memory as text, by name: what a flow's {{user.name}}
 * variables read (UserManager.getAttributes).
 */
public final class LocalAttributes {
    private LocalAttributes() {
    }

    public static void save(JSONObject attributes) {
        if (attributes == null) return;
        Iterator<String> keys = attributes.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = attributes.opt(key);
            if (value != null && value != JSONObject.NULL) {
                SdkState.getInstance().getIdentity().getAttributes().put(key, String.valueOf(value));
            }
        }
    }
}
