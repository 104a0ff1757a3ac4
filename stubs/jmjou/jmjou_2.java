/*
 * Stand-in for the PhonePe SDK's object factory (not served; its classes ship obfuscated, under
 * this package name), with what app.DeviceIdProvider and app.PinnedHttpClient use: the
 * application context the factory was set up with (a static, under the SDK's field name), its
 * initialisation-arguments type, and invoke, which makes an instance of a class (its no-argument
 * constructor), initialises an app.FactoryInitializable with the factory and fresh arguments, and
 * keeps it for later calls when it allows caching, or makes a fresh one with the arguments
 * given (o.EditTextAttributeHelper's request); and $values, which reads a stored JSON array
 * of events (o.EventsInjectionCallback). The SDK is never set up here, so the context
 * stays null.
 */
package jmjou;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import app.FactoryInitializable;

public class jmjou_2 {
    public static Context CampaignStorageManager$storage$2;

    private final Map<Class<?>, Object> cached = new HashMap<>();

    /**
     * A new instance initialised with the given arguments (a request with its URL, headers and
     * body); such instances are never cached, as their arguments differ call to call.
     */
    public <T> T invoke(Class<T> type, chmha initializationArgs) {
        T instance = make(type);
        if (instance instanceof FactoryInitializable) {
            ((FactoryInitializable) instance).init(this, initializationArgs);
        }
        return instance;
    }

    private static <T> T make(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + type.getName(), e);
        }
    }

    public <T> T invoke(Class<T> type) {
        synchronized (cached) {
            Object instance = cached.get(type);
            if (instance != null) {
                return type.cast(instance);
            }
        }
        T instance = make(type);
        if (instance instanceof FactoryInitializable) {
            FactoryInitializable component = (FactoryInitializable) instance;
            component.init(this, new chmha());
            if (component.isCachingAllowed()) {
                synchronized (cached) {
                    cached.put(type, instance);
                }
            }
        }
        return instance;
    }

    /** The JSON array the text holds; text that is no JSON array gives an empty one. */
    public static JSONArray $values(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** The arguments the factory hands to each component it initialises, by name. */
    public static class chmha {
        private final Map<String, Object> values = new HashMap<>();

        public void put(String name, Object value) {
            values.put(name, value);
        }

        public Object get(String name) {
            return values.get(name);
        }
    }
}
