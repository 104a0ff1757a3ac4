package app;

/**
 * Base of the paired-value flowables (BiFlowable), keyed by the type of their first value.
 */
public abstract class SourceBase<F> {
    /** The default number of values an operator such as observeOn buffers, RxJava's own. */
    public static int bufferSize() {
        return io.reactivex.Flowable.bufferSize();
    }
}
