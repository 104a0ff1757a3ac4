package o;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Abstract event stream. Subclasses implement bind, which takes a consumer of Disposable.
 */
public abstract class ConnectableStream<T> extends Observable<T> {
    public abstract void bind(ValueConsumer<? super Disposable> consumer);
}
