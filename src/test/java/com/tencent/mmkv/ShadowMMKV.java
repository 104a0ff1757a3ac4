/*
 * Answers MMKV calls from plain Java maps so the app's stores can run under Robolectric.
 * mmkvWithID builds a real MMKV object, then attaches the shared map for that ID to the object's
 * shadow. Every later encode, read, key listing and remove works on that map. Two handles opened
 * with one ID therefore see each other's writes, and reset empties all of them.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for MMKV's native store under Robolectric (its libmmkv.so can't be loaded on the JVM):
 * each MMKV file is an in-memory map by its ID, kept for the test. Registered for every run in
 * robolectric.properties; only the calls the app's stores make are answered.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    /**
     * Keyed by the ID given to mmkvWithID; the value maps outlive each MMKV object until reset
     * runs.
     */
    private static final Map<String, Map<String, Object>> files = new HashMap<>();
    @RealObject
    private MMKV realObject;
    private Map<String, Object> values;

    @Resetter
    public static void reset() {
        files.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        // Returns an mmkv folder under the app's files directory as the root path, without
        // creating anything on disk.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String mmapID, int mode) {
        // Calls the MMKV constructor that takes a long, passing 0, then fetches the shadow
        // Robolectric attached to the new object so its map can be set.
        MMKV mmkv = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 0L));
        ShadowMMKV shadow = Shadow.extract(mmkv);
        shadow.values = files.computeIfAbsent(mmapID, id -> new HashMap<>());
        return mmkv;
    }

    @Implementation
    protected static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        // The crypt key is ignored, so encrypted and plain opens of one ID share a map.
        return mmkvWithID(mmapID, mode);
    }

    @Implementation
    protected boolean encode(String key, String value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected String getString(String key, String defaultValue) {
        Object value = values.get(key);
        // A missing key, or a value stored under another type, reads as the default.
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected boolean encode(String key, byte[] value) {
        // The array is copied on write, and again on read, so later changes to a caller's array
        // never reach the stored bytes.
        values.put(key, value.clone());
        return true;
    }

    @Implementation
    protected byte[] decodeBytes(String key) {
        Object value = values.get(key);
        // A missing key or a value that is not a byte array gives null.
        return value instanceof byte[] ? ((byte[]) value).clone() : null;
    }

    @Implementation
    protected String[] allKeys() {
        // Lists the keys of every value type held in this object's map, in the map's own order.
        return values.keySet().toArray(new String[0]);
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        values.remove(key);
        // Returns the MMKV object itself as the editor, so calls can be chained after a remove.
        return realObject;
    }
}
