/*
 * Maps each of the nine primitive class objects, void included, to its wrapper class and back,
 * using two read-only maps filled once in the static initializer. wrap and unwrap look a class up
 * and fall back to the class itself, so calling either on a class that is already converted
 * returns it unchanged.
 */
package o;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PrimitiveWrappers {
    /**
     * Keys are the primitive TYPE objects such as int.class, and values are the boxed classes.
     */
    private static final Map<Class<?>, Class<?>> primitiveToWrapper;
    private static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    /**
     * Each pair is written in both directions, so the two maps stay exact inverses of each other.
     */
    private static void addPair(Map<Class<?>, Class<?>> map, Map<Class<?>, Class<?>> map2, Class<?> cls, Class<?> cls2) {
        map.put(cls, cls2);
        map2.put(cls2, cls);
    }

    static {
        // Insertion order is kept, so wrapperTypes iterates in the listed order. Nine entries fit
        // under the 0.75 load of 16, with no resize.
        Map linkedHashMap = new LinkedHashMap(16);
        Map linkedHashMap2 = new LinkedHashMap(16);
        PrimitiveWrappers.addPair(linkedHashMap, linkedHashMap2, Boolean.TYPE, Boolean.class);
        PrimitiveWrappers.addPair(linkedHashMap, linkedHashMap2, Byte.TYPE, Byte.class);
        PrimitiveWrappers.addPair(linkedHashMap, linkedHashMap2, Character.TYPE, Character.class);
        PrimitiveWrappers.addPair(linkedHashMap, linkedHashMap2, Double.TYPE, Double.class);
        PrimitiveWrappers.addPair(linkedHashMap, linkedHashMap2, Float.TYPE, Float.class);
        PrimitiveWrappers.addPair(linkedHashMap, linkedHashMap2, Integer.TYPE, Integer.class);
        PrimitiveWrappers.addPair(linkedHashMap, linkedHashMap2, Long.TYPE, Long.class);
        PrimitiveWrappers.addPair(linkedHashMap, linkedHashMap2, Short.TYPE, Short.class);
        PrimitiveWrappers.addPair(linkedHashMap, linkedHashMap2, Void.TYPE, Void.class);
        // The unmodifiable views stop callers of wrapperTypes from changing the shared maps
        // through the key set.
        primitiveToWrapper = Collections.unmodifiableMap(linkedHashMap);
        wrapperToPrimitive = Collections.unmodifiableMap(linkedHashMap2);
    }

    public static Set<Class<?>> wrapperTypes() {
        return wrapperToPrimitive.keySet();
    }

    /**
     * Types that are not primitive are returned unchanged.
     */
    public static <T> Class<T> wrap(Class<T> cls) {
        // For example, wrap(int.class) finds Integer.class, while wrap(String.class) finds nothing
        // and returns String.class.
        Class<T> cls2 = (Class) primitiveToWrapper.get(cls);
        return cls2 != null ? cls2 : cls;
    }

    /**
     * Types that are not wrappers are returned unchanged.
     */
    public static <T> Class<T> unwrap(Class<T> cls) {
        // For example, unwrap(Void.class) gives void.class.
        Class<T> cls2 = (Class) wrapperToPrimitive.get(cls);
        return cls2 != null ? cls2 : cls;
    }
}
