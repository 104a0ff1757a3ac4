/*
 * Lazily creates and remembers one CachedItem per integer position in a SparseArray, until clear
 * empties it.
 */
package o;

import android.util.SparseArray;

public final class ItemCache {
    private final SparseArray<CachedItem> cache = new SparseArray<>();

    /**
     * Repeated calls with the same position return the same instance.
     */
    public CachedItem getOrCreate(int position) {
        CachedItem h = this.cache.get(position);
        if (h != null) {
            return h;
        }
        CachedItem h2 = new CachedItem(9223372036854775806L);
        this.cache.put(position, h2);
        return h2;
    }

    public void clear() {
        this.cache.clear();
    }
}
