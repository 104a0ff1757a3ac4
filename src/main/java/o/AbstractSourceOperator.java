package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Base for producers that consume an upstream {@link Source}.
 */
public abstract class AbstractSourceOperator<T, R> extends Observable<R> {
    protected ObservableSource<T> source;
}
