/*
 * Observable operator that relays a wrapped source to each subscriber through a fresh
 * ForwardingObserver per subscription. The forwarding observer is handed to the downstream as its
 * Disposable, so disposal reaches the upstream subscription.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

// Forwards every event of the upstream source unchanged.
public final class MappedSource extends UpstreamObservable {

    static final class ForwardingObserver implements Observer, Disposable {
        final Observer downstream;
        /**
         * Set once by onSubscribe; dispose and isDisposed read it, so they must not run before
         * subscription.
         */
        Disposable upstream;

        ForwardingObserver(Observer observer) {
            this.downstream = observer;
        }

        @Override // o.StreamDisposable
        public void dispose() {
            this.upstream.dispose();
        }

        @Override // o.StreamDisposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // o.StreamObserver
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override // o.StreamObserver
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override // o.StreamObserver
        public void onNext(Object value) {
            this.downstream.onNext(value);
        }

        @Override // o.StreamObserver
        public void onSubscribe(Disposable disposable) {
            // A second subscription is refused: the helper disposes the new one and reports the
            // error to RxJava's plugins rather than replacing upstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public MappedSource(ObservableSource source) {
        super(source);
    }

    @Override // o.UpstreamObservable
    protected void subscribeActual(Observer observer) {
        source.subscribe(new ForwardingObserver(observer));
    }
}
