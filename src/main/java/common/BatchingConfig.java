package common;

/**
 * How events are batched: a batch is sent once it holds {@code size} events, or every
 * {@code interval} milliseconds, whichever comes first.
 */
public final class BatchingConfig {
    private final int size;
    private final long interval;

    public BatchingConfig(int size, long interval) {
        this.size = size;
        this.interval = interval;
    }

    public int getSize() {
        return size;
    }

    public long getInterval() {
        return interval;
    }
}
