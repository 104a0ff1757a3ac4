package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Result;

public final class DefaultPersistentValueStore implements PersistentValueStore {
    private final KeyValueStorage storage;

    public DefaultPersistentValueStore(KeyValueStorage storage) {
        Checks.checkNotNullParameter(storage, "storage");
        this.storage = storage;
    }

    @Override
    public HashMap<String, String> getAllValues() {
        ArrayList<String> allKeys = getKeys();
        HashMap<String, String> allValues = new HashMap<>();
        for (String key : allKeys) {
            String value = KeyValueStorageDefaults.read(this.storage, key, null, 2, null);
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
                List parts = TextSplitter.split(key, new String[]{"::"}, false, 0, 6);
                if (parts.size() <= 1 || !Checks.areEqual(parts.get(0), "PERSTTL")) {
                    z = false;
                }
                if (z) {
                    filtered.add(key);
                }
            }
            obj = (List) arrayList;
        }
        Collection list = obj;
        if (list == null) {
            list = EmptyCollections.emptyList();
        }
        return new ArrayList(list);
    }

    @Override
    public boolean remove(ArrayList<String> keys) {
        Checks.checkNotNullParameter(keys, "keys");
        Iterable items = keys;
        Collection collection = (Collection) items;
        boolean z = true;
        if (!(collection instanceof Collection) || !collection.isEmpty()) {
            for (Object element : items) {
                String it = (String) element;
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    this.storage.remove(it);
                    result = Result.constructor_impl(UnitValue.INSTANCE);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    result = Result.constructor_impl(FailureFactory.createFailure(th));
                }
                if (!Result.isSuccess_impl(result)) {
                    z = false;
                    break;
                }

            }
        }
        return z;
    }

    @Override
    public boolean clear() {
        return remove(getKeys());
    }
}
