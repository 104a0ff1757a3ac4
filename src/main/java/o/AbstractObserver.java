/*
 * Abstract RxJava observer that keeps its upstream Disposable in an atomic reference, so
 * subclasses only handle values while subscription and disposal behave the same for all of them.
 */
package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base class for Observers that keep track of their upstream Disposable.
 * 跟踪上游Disposable的观察者基类
 * */
public abstract class AbstractObserver<T> implements Observer<T>, Disposable {
    final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();
    @Override
    public final void onSubscribe(Disposable s) {
        // Only the first Disposable is stored; EndConsumerHelper reports any repeated call and
        // names this class.
        EndConsumerHelper.setOnce(upstream, s, getClass());
    }
    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }
}
