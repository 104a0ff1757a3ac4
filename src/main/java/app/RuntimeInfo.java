/*
 * Constants computed once at class load: cache-line size and batch sizes of four per available
 * processor.
 */
package app;

public interface RuntimeInfo {
    /**
     * Reads the system property jctools.cacheLineSize and falls back to 64 when it is unset.
     */
    public static final int CACHE_LINE_SIZE = Integer.getInteger("jctools.cacheLineSize", 64).intValue();
    public static final int CPUs = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 8 processors give 32 for both offer and poll batches.
     */
    public static final int RECOMENDED_OFFER_BATCH = CPUs * 4;
    public static final int RECOMENDED_POLL_BATCH = RECOMENDED_OFFER_BATCH;
}
