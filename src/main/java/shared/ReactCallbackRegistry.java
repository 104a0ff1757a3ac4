package shared;

import com.facebook.react.bridge.Promise;

import java.util.HashMap;
import java.util.Map;

/**
 * Promises that native screens hand to a React route, under the callback key the route is given;
 * the route's answer resolves the promise once.
 */
public final class ReactCallbackRegistry {
    private static final Map<CallbackKey, Promise> PROMISES = new HashMap<>();

    private ReactCallbackRegistry() {
    }

    public static synchronized void register(CallbackKey key, Promise promise) {
        PROMISES.put(key, promise);
    }

    /** Resolves and forgets the promise under the key; false when none waits. */
    public static boolean resolve(CallbackKey key, Object value) {
        Promise promise;
        synchronized (ReactCallbackRegistry.class) {
            promise = PROMISES.remove(key);
        }
        if (promise == null) {
            return false;
        }
        promise.resolve(value);
        return true;
    }
}
