package app;

/**
 * Size-bounded cache of CachedResource values, each sized by getSize.
 */
public class MemoryResourceCache extends BoundedCache implements ResourceCache {
    private ResourceCache.RemovalListener listener;

    public MemoryResourceCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public CachedResource removeResource(CacheKey key) {
        return (CachedResource) super.removeEntry(key);
    }

    @Override
    public CachedResource putResource(CacheKey key, CachedResource resource) {
        return (CachedResource) super.putEntry(key, resource);
    }

    @Override
    protected int sizeOfEntry(Object item) {
        return sizeOf((CachedResource) item);
    }

    @Override
    protected void onEntryEvicted(Object key, Object item) {
        // Evicted items go to the listener; a null listener or item is ignored.
        notifyListener((CachedResource) item);
    }

    // Clears the cache on severe memory pressure and halves it on moderate pressure.
    @Override
    public void onLevelChanged(int level) {
        if (level >= 40) {
            clearAll();
            return;
        }
        // Level 15 and levels from 20 up to 39 halve the cache; other levels below 40 leave it
        // unchanged.
        if (level >= 20 || level == 15)
            trimToSize(getMaxSize() / 2L);
    }

    @Override
    public void setListener(ResourceCache.RemovalListener listener) {
        this.listener = listener;
    }

    protected void notifyListener(CachedResource<?> resource) {
        if (this.listener == null || resource == null)
            return;
        this.listener.onResourceRemoved(resource);
    }

    protected int sizeOf(CachedResource<?> resource) {
        // A null resource is sized by the base class rule.
        if (resource == null)
            return super.sizeOfEntry(null);
        return resource.getSize();
    }
}
