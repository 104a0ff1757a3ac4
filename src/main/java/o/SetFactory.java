/*
 * Builds three kinds of set: identity sets that compare members with ==, sets backed by a given
 * map (which must be empty), and copy-on-write sets.
 */
package o;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SetFactory {
    public static <E> Set<E> newIdentityHashSet() {
        Map identityHashMap = new IdentityHashMap();
        return newSetFromMap(identityHashMap);
    }

    public static <E> Set<E> newSetFromMap(Map<E, Boolean> map) {
        return Collections.newSetFromMap(map);
    }

    public static <E> CopyOnWriteArraySet<E> newCopyOnWriteSet() {
        return new CopyOnWriteArraySet();
    }
}
