/*
 * Glide memory cache built on LruCache. It sizes each entry by the Resource's own size and reports
 * evictions to one optional listener. The untyped superclass hooks getSize and onItemEvicted cast
 * their arguments and forward to sizeOf and notifyListener, which subclasses can override.
 */
package app;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * Size-bounded cache of Resource values, each sized by getSize.
 */
public class MemoryResourceCache extends LruCache implements MemoryCache {
    private MemoryCache.ResourceRemovedListener listener;

    public MemoryResourceCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public Resource remove(Key key) {
        return (Resource) super.remove(key);
    }

    @Override
    public Resource put(Key key, Resource resource) {
        return (Resource) super.put(key, resource);
    }

    @Override
    protected int getSize(Object item) {
        return sizeOf((Resource) item);
    }

    @Override
    protected void onItemEvicted(Object key, Object item) {
        notifyListener((Resource) item);
    }

    // Clears the cache on severe memory pressure and halves it on moderate pressure.
    @Override
    public void trimMemory(int level) {
        // Example: level 40 or above clears everything. Levels 20 to 39, and exactly 15, halve the
        // limit, so a 100-unit maximum trims to 50. Any other level leaves the cache alone.
        if (level >= 40) {
            clearMemory();
            return;
        }
        if (level >= 20 || level == 15)
            trimToSize(getMaxSize() / 2L);
    }

    @Override
    public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    protected void notifyListener(Resource<?> resource) {
        // Evictions are dropped silently when no listener is set or the resource is null.
        if (this.listener == null || resource == null)
            return;
        this.listener.onResourceRemoved(resource);
    }

    protected int sizeOf(Resource<?> resource) {
        if (resource == null)
            return super.getSize(null);
        return resource.getSize();
    }
}
