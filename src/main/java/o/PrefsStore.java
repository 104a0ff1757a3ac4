/*
 * Declares a preference store holding long values, string maps, entry maps and nested maps under
 * string keys, plus readiness and emptiness checks, a timestamp and a clear operation.
 */
package o;

import kotlin.coroutines.Continuation;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface PrefsStore {
    long getLong(String key);
    StoreIndex getIndex();
    /**
     * Kotlin suspend-style signature: returns the result directly or a suspension marker, resuming
     * later through the continuation.
     */
    Object query(Continuation<? super QueryResult<? extends Object>> continuation);
    ConcurrentHashMap<String, String> getStrings(String key);
    void putLong(String key, long value);
    boolean isEmpty();
    ConcurrentHashMap<String, StoreEntry> getColorStops(String key);
    <T> void putMap(String key, Map<String, ? extends T> value);
    boolean isReady();
    HashMap<String, HashMap<String, Object>> getNested();
    long getTimestamp();
    void putStrings(Map<String, String> map);
    void clear();
}
