/*
 * Checks that AbstractCache.SimpleStatsCounter turns recorded hits, misses, load outcomes and
 * evictions into one CacheStats snapshot, and that incrementBy adds another counter's totals to
 * its own.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.google.common.cache.CacheStats;
import org.junit.Test;

public class AbstractCacheTest {
    @Test
    public void statsCounterCountsEveryLoadAndMergesOthers() {
        AbstractCache.SimpleStatsCounter counter = new AbstractCache.SimpleStatsCounter();
        counter.recordHits(3);
        counter.recordMisses(1);
        counter.recordLoadSuccess(10);
        counter.recordLoadException(5);
        counter.recordEviction();
        // Load time sums over both load outcomes, so 10 + 5 gives 15.
        assertEquals(new CacheStats(3, 1, 1, 1, 15, 1), counter.snapshot());

        AbstractCache.SimpleStatsCounter total = new AbstractCache.SimpleStatsCounter();
        total.incrementBy(counter);
        // Adding the same counter twice doubles each total: 3 hits become 6, and load time 15
        // becomes 30.
        total.incrementBy(counter);
        assertEquals(6, total.snapshot().hitCount());
        assertEquals(30, total.snapshot().totalLoadTime());
    }
}
