/*
 * Media3 cache evictor that keeps spans ordered by last touch time. Through the cache, it removes
 * the oldest spans while the tracked total size plus the requested space exceeds maxSize. The
 * cache reports every add, remove and touch, so currentSize mirrors the sum of the tracked span
 * lengths.
 */
package o;

import androidx.media3.datasource.cache.CacheEvictor;
import androidx.media3.datasource.cache.CacheSpan;

import java.util.TreeSet;

/**
 * Cache evictor that keeps track of the least recently used spans, and evicts them when the cache
 * reaches the specified max size.
 */
public final class SizeBoundedEvictor implements CacheEvictor {

    private final TreeSet<CacheSpan> spans;
    private final long maxSize;

    private long currentSize;

    /**
     * @param maxSize Maximum cache size.
     */
    public SizeBoundedEvictor(long maxSize) {
        this.maxSize = maxSize;
        spans =
                new TreeSet<>(
                        (lhs, rhs) -> {
                            // On equal timestamps the comparator falls back to CacheSpan's natural
                            // order, so distinct spans touched at the same moment both stay in the
                            // set. The sign comes from a comparison, so the long delta is never
                            // narrowed to int.
                            long lastTouchTimestampDelta =
                                    lhs.lastTouchTimestamp - rhs.lastTouchTimestamp;
                            if (lastTouchTimestampDelta == 0) {
                                // Use the standard comparison procedure to ensure that span is not
                                // considered a duplicate.
                                return lhs.compareTo(rhs);
                            }
                            return lhs.lastTouchTimestamp < rhs.lastTouchTimestamp ? -1 : 1;
                        });
    }

    @Override
    public boolean requiresCacheSpanTouches() {
        return true;
    }

    @Override
    public void onSpaceRequested(
            androidx.media3.datasource.cache.Cache cache,
            long cacheSpace) {
        // A requested space of -1 is skipped and causes no eviction.
        if (cacheSpace != -1L) {
            evictUntil(cache, cacheSpace);
        }
    }

    @Override
    public void onSpanAdded(
            androidx.media3.datasource.cache.Cache cache, CacheSpan span) {
        spans.add(span);
        currentSize += span.length;
        // Evicting with zero extra space brings the cache back under maxSize right after it grows.
        evictUntil(cache, 0);
    }

    @Override
    public void onSpanRemoved(CacheSpan span) {
        spans.remove(span);
        currentSize -= span.length;
    }

    @Override
    public void onSpanTouched(
            androidx.media3.datasource.cache.Cache cache,
            CacheSpan oldSpan,
            CacheSpan newSpan) {
        // A touch replaces the old span with the new one, which re-sorts it to the most recent
        // end.
        onSpanRemoved(oldSpan);
        onSpanAdded(cache, newSpan);
    }

    private void evictUntil(androidx.media3.datasource.cache.Cache cache, long requiredSpace) {
        // The loop only makes progress when removeSpan leads back to onSpanRemoved, which drops
        // the span and shrinks currentSize. A single span larger than maxSize is itself evicted.
        while (currentSize + requiredSpace > maxSize && !spans.isEmpty()) {
            cache.removeSpan(spans.first());
        }
    }

}
