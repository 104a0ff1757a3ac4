package o;
import java.util.Objects;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects values to put and keys to remove.
 */
public class ParamsBuilder {

    /**
     * A null URI is recorded as a removal rather than stored, because put rejects null values.
     */
    public static ParamsBuilder putRedirect(ParamsBuilder paramsBuilder, @Nullable Uri redirectUri) {
        if (redirectUri == null) {
            return paramsBuilder.remove("exo_redir");
        } else {
            return paramsBuilder.putString("exo_redir", redirectUri.toString());
        }
    }

    public static ParamsBuilder putLength(ParamsBuilder paramsBuilder, long contentLength) {
        return paramsBuilder.putLong("exo_len", contentLength);
    }

    private final Map<String, Object> params = new HashMap<>();
    private final List<String> removedKeys = new ArrayList<>();

    /**
     * Putting a key cancels an earlier remove of it. List.remove drops only one occurrence, so a
     * key removed twice and then put once stays listed once.
     */
    private ParamsBuilder put(String key, Object val) {
        params.put(Objects.requireNonNull(key), Objects.requireNonNull(val));
        removedKeys.remove(key);
        return this;
    }
    public ParamsBuilder putString(String key, String str) {
        return put(key, str);
    }

    public ParamsBuilder putLong(String key, long val) {
        return put(key, val);
    }


    /**
     * Marks a key as removed and drops any value put for it.
     *
     * @param key the key to remove
     */
    public ParamsBuilder remove(String key) {
        // Repeated removes add duplicate entries. Whichever of put and remove is called last
        // decides the final state.
        removedKeys.add(key);
        params.remove(key);
        return this;
    }

    /**
     * Returns an unmodifiable copy of the removed keys.
     */
    public List<String> getRemovedKeys() {
        return Collections.unmodifiableList(new ArrayList<>(removedKeys));
    }

    /**
     * Returns a snapshot, so later changes to the builder do not show in it.
     */
    public Map<String, Object> toMap() {
        final Map<String, Object> ret = new HashMap<>(params);
        // byte arrays are copied so callers cannot change the stored values
        for (Map.Entry<String, Object> entry : ret.entrySet()) {
            final Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] arr = (byte[]) value;
                entry.setValue(Arrays.copyOf(arr, arr.length));
            }
        }
        return Collections.unmodifiableMap(ret);
    }
}
