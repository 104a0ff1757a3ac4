/*
 * Stores and removes values in a KeyValueStorage, limited to keys whose first "::" segment is
 * "PERSTTL" and that have at least one more segment. getKeys does that filtering and feeds
 * getAllValues and clear. remove stops at the first failed deletion and reports it as false.
 */
package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DefaultPersistentValueStore implements PersistentValueStore {
    private final KeyValueStorage storage;

    public DefaultPersistentValueStore(KeyValueStorage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
    }

    @Override
    public HashMap<String, String> getAllValues() {
        // Keys whose stored value is null or empty are left out, so the map can be smaller than
        // getKeys.
        ArrayList<String> allKeys = getKeys();
        HashMap<String, String> allValues = new HashMap<>();
        for (String key : allKeys) {
            String value = this.storage.getString(key, null);
            if (!(value == null || value.length() == 0)) {
                allValues.put(key, value);
            }
        }
        return allValues;
    }

    // Returns the stored keys of the form "PERSTTL::...".
    @Override
    public ArrayList<String> getKeys() {
        String[] allPersistentAppKeys = this.storage.getAllKeys();
        List obj = null;
        if (allPersistentAppKeys != null) {
            Collection arrayList = new ArrayList();
            for (String key : allPersistentAppKeys) {
                Collection filtered = arrayList;
                boolean z = true;
                // Kotlin split keeps trailing empty parts. "PERSTTL::a" gives two parts and is
                // kept, "PERSTTL::" gives ["PERSTTL", ""] and is kept, and plain "PERSTTL" or
                // "x::PERSTTL" are dropped.
                List parts = StringsKt.split(key, new String[]{"::"}, false, 0);
                if (parts.size() <= 1 || !Intrinsics.areEqual(parts.get(0), "PERSTTL")) {
                    z = false;
                }
                if (z) {
                    filtered.add(key);
                }
            }
            obj = (List) arrayList;
        }
        Collection list = obj;
        // A null key array from storage becomes an empty list; callers always get a new mutable
        // ArrayList.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return new ArrayList(list);
    }

    @Override
    public boolean remove(ArrayList<String> keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        Iterable items = keys;
        Collection collection = (Collection) items;
        boolean z = true;
        // An empty key list skips the loop and returns true.
        if (!(collection instanceof Collection) || !collection.isEmpty()) {
            for (Object element : items) {
                String it = (String) element;
                Object result;
                // Each removal is caught on its own. The first throwable ends the loop with false,
                // keys removed before it stay removed, and keys after it are not tried.
                try {
                    Result.Companion companion = Result.Companion;
                    this.storage.remove(it);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof Result.Failure) {
                    z = false;
                    break;
                }

            }
        }
        return z;
    }

    @Override
    public boolean clear() {
        // Only PERSTTL keys are removed; other entries in the storage stay untouched.
        return remove(getKeys());
    }
}
