/*
 * Pairs a React Native promise with a native response by key, whichever of the two arrives first,
 * using one static map of wrappers. register creates an empty entry for a key. resolve either
 * resolves an already waiting promise with the JSON response or stores that JSON. fetch either
 * returns the stored response or parks its promise. Once a promise is resolved, the entry is
 * removed; resolve and fetch are synchronized on the class.
 */
package o;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.react.bridge.Promise;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.ConcurrentHashMap;

/**
 * TuplesKt responses with React Native promises by key, in whichever order they arrive.
 */
public final class PendingPromiseStore {
    public static final PendingPromiseStore INSTANCE = new PendingPromiseStore();
    /**
     * Not final, because clear replaces the whole map instead of emptying it.
     */
    private static ConcurrentHashMap<String, PromiseWrapper> entries = new ConcurrentHashMap<>();
    private static final Gson gson;

    private PendingPromiseStore() {
    }

    static {
        // Dates in responses are written in this ISO-like pattern with milliseconds and a zone
        // offset.
        Gson builtGson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
        Intrinsics.checkNotNullExpressionValue(builtGson, "GsonBuilder().setDateFor\u2026'HH:mm:ss.SSSZ\").create()");
        gson = builtGson;
    }

    /**
     * Keys that were never registered are ignored.
     */
    private static <T> void store(String key, T response) {
        PromiseWrapper promiseWrapper = entries.get(key);
        if (promiseWrapper != null) {
            String json = gson.toJson(response);
            Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(response)");
            promiseWrapper.setResponse(json);
        }
    }

    public static boolean isEmpty() {
        return entries.isEmpty();
    }

    public static void register(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A key must be registered before resolve stores anything for it.
        entries.put(key, new PromiseWrapper(null, null, 3));
    }

    private static void remove(String key) {
        entries.remove(key);
    }

    public static void clear() {
        entries = new ConcurrentHashMap<>();
    }

    /**
     * If a promise is already parked, it is resolved with the JSON and the entry is dropped.
     * Otherwise the JSON is stored for a later fetch. An unregistered key does nothing.
     */
    public static synchronized <T> void resolve(String key, T response) {
        Intrinsics.checkNotNullParameter(key, "key");
        PromiseWrapper wrapper = entries.get(key);
        Promise promise = null;
        if ((wrapper != null ? wrapper.getPromise() : null) != null) {
            PromiseWrapper promiseWrapper = entries.get(key);
            if (promiseWrapper != null) {
                promise = promiseWrapper.getPromise();
            }
            if (promise != null) {
                promise.resolve(gson.toJson(response));
            }
            remove(key);
            return;
        }
        if (entries.get(key) != null) {
            store(key, response);
        }
    }

    /**
     * A response equal to "" counts as not yet arrived, so the callback is parked for resolve.
     * Otherwise the callback gets the stored response, or "" when the entry is missing or its
     * response is null, and the entry is removed.
     */
    public static synchronized void fetch(String key, Promise callback) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(callback, "callback");
        PromiseWrapper promiseWrapper = entries.get(key);
        if (Intrinsics.areEqual((Object) (promiseWrapper != null ? promiseWrapper.getResponse() : null), (Object) "")) {
            PromiseWrapper promiseWrapper2 = entries.get(key);
            if (promiseWrapper2 != null) {
                promiseWrapper2.setPromise(callback);
                return;
            }
            return;
        }
        PromiseWrapper promiseWrapper3 = entries.get(key);
        String type = "";
        if (promiseWrapper3 != null) {
            String response = promiseWrapper3.getResponse();
            type = response == null ? "" : response;
        }
        callback.resolve(type);
        remove(key);
    }

    public static boolean isAnyFeatureEnabled() {
        AppSettingsProvider.Companion companion = AppSettingsProvider.Companion;
        // True when the settings flag is on or no keys are pending.
        return AppSettingsProvider.Companion.getInstance().getSettings().isEnabled() || isEmpty();
    }
}
