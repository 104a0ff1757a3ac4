package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class consumeDisplayCutout<T> extends Single<T> {
    final SingleSource<T> source;

    public consumeDisplayCutout(SingleSource<T> observableResult) {
        this.source = observableResult;
    }

    /**
     * Passes each observer straight to source, with no behaviour of its own.
     */
    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}
