package o;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheStats;
import java.util.concurrent.atomic.LongAdder;

/**
 * Skeletal implementation of the {@code Cache} interface.
 *
 * @param <K> the type of keys maintained by this cache
 * @param <V> the type of mapped values
 */
public abstract class AbstractCache<K, V> implements Cache<K, V> {

  /**
   * Constructor for use by subclasses.
   */
  protected AbstractCache() {}

  /**
   * Accumulates statistics during the operation of a {@link Cache}.
   */
  public interface StatsCounter {
    /**
     * Records cache hits.
     *
     * @param count the number of hits to record
     */
    public void recordHits(int count);

    /**
     * Records cache misses.
     *
     * @param count the number of misses to record
     */
    public void recordMisses(int count);

    /**
     * Records the successful load of a new entry.
     *
     * @param loadTime the time spent loading the value
     */
    public void recordLoadSuccess(long loadTime);

    /**
     * Records the failed load of a new entry.
     *
     * @param loadTime the time spent on the failed load
     */
    public void recordLoadException(long loadTime);

    /**
     * Records the eviction of an entry from the cache.
     */
    public void recordEviction();

    /**
     * Returns a snapshot of this counter's values.
     *
     * @return a snapshot of this counter's values
     */
    public CacheStats snapshot();
  }

  /** A {@link StatsCounter} implementation backed by {@link LongAddable} counters. */
  public static final class SimpleStatsCounter implements StatsCounter {

    /**
     * The six counters are summed separately in snapshot(), so a snapshot taken during concurrent
     * recording can mix values from different moments.
     */
    private final LongAdder hitCount = new LongAdder();

    private final LongAdder missCount = new LongAdder();

    private final LongAdder loadSuccessCount = new LongAdder();

    private final LongAdder loadExceptionCount = new LongAdder();

    private final LongAdder totalLoadTime = new LongAdder();

    private final LongAdder evictionCount = new LongAdder();

    /**
     * Constructs an instance with all counts initialized to zero.
     */
    public SimpleStatsCounter() {}

    /** {@inheritDoc} */
    @Override
    public void recordHits(int count) {
      hitCount.add(count);
    }

    /** {@inheritDoc} */
    @Override
    public void recordMisses(int count) {
      missCount.add(count);
    }

    /** {@inheritDoc} */
    @Override
    public void recordLoadSuccess(long loadTime) {
      loadSuccessCount.increment();
      // Successful and failed loads both add to totalLoadTime, so it covers every load, whatever
      // the outcome.
      totalLoadTime.add(loadTime);
    }

    /** {@inheritDoc} */
    @Override
    public void recordLoadException(long loadTime) {
      loadExceptionCount.increment();
      totalLoadTime.add(loadTime);
    }

    /** {@inheritDoc} */
    @Override
    public void recordEviction() {
      evictionCount.increment();
    }

    /** {@inheritDoc} */
    @Override
    public CacheStats snapshot() {
      return new CacheStats(
          nonNegative(hitCount.sum()),
          nonNegative(missCount.sum()),
          nonNegative(loadSuccessCount.sum()),
          nonNegative(loadExceptionCount.sum()),
          nonNegative(totalLoadTime.sum()),
          nonNegative(evictionCount.sum()));
    }

    /**
     * Increments all counters by the values in {@code other}.
     */
    public void incrementBy(StatsCounter other) {
      // other is only read, never reset. A saturated Long.MAX_VALUE from it can overflow a counter
      // here; nonNegative then reports that counter as Long.MAX_VALUE.
      CacheStats otherStats = other.snapshot();
      hitCount.add(otherStats.hitCount());
      missCount.add(otherStats.missCount());
      loadSuccessCount.add(otherStats.loadSuccessCount());
      loadExceptionCount.add(otherStats.loadExceptionCount());
      totalLoadTime.add(otherStats.totalLoadTime());
      evictionCount.add(otherStats.evictionCount());
    }

    /**
     * A negative sum, as after a long overflow or negative counts, is clamped. For example, a
     * wrapped sum of -5 reads as 9223372036854775807, so no count is ever reported negative.
     */
    private static long nonNegative(long value) {
      return (value < 0) ? Long.MAX_VALUE : value;
    }
  }
}
