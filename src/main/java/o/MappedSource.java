package o;

import io.reactivex.internal.disposables.DisposableHelper;

// Forwards every event of the upstream source unchanged.
public final class MappedSource extends UpstreamObservable {

    /**
     * Relays each upstream event to downstream and lets downstream dispose upstream.
     */
    static final class ForwardingObserver implements StreamObserver, StreamDisposable {
        final StreamObserver downstream;
        StreamDisposable upstream;

        ForwardingObserver(StreamObserver observer) {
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
        public void onSubscribe(StreamDisposable disposable) {
            // Accepts only the first subscription; a second one is disposed and ignored.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Downstream sees this relay as its disposable, not the upstream one.
                this.downstream.onSubscribe(this);
            }
        }
    }

    public MappedSource(StreamSource source) {
        super(source);
    }

    @Override // o.UpstreamObservable
    protected void subscribeActual(StreamObserver observer) {
        source.subscribe(new ForwardingObserver(observer));
    }
}
