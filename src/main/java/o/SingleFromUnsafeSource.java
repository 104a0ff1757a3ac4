/*
 * Adapts a SingleSource into a Single. subscribeActual hands each observer straight to the source
 * without wrapping it.
 */
package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class SingleFromUnsafeSource<T> extends Single<T> {
    final SingleSource<T> source;

    public SingleFromUnsafeSource(SingleSource<T> observableResult) {
        this.source = observableResult;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}
