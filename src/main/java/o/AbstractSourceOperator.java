package o;

/**
 * Base for producers that consume an upstream {@link Source}.
 */
public abstract class AbstractSourceOperator<T, R> extends Producer<R> {
    protected Source<T> source;
}
