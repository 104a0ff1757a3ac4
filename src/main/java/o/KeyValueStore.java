/*
 * Contract for a string key-value store: count, get and getAll return Tasks, while writes and
 * removals return nothing.
 */
package o;

import com.google.android.gms.tasks.Task;

import java.util.Collection;

public interface KeyValueStore extends StoreBase {
    Task<Long> count();

    Task<Record> get(String str);

    Task<Entry> getAll(Collection<String> collection);

    void put(String str, String str2);

    void putIfAbsent(String str, String str2);

    void remove(String str);

    void removeAll(Collection<String> collection);
}
