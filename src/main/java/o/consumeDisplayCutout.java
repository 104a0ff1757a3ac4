package o;

public final class consumeDisplayCutout<T> extends withStartAction<T> {
    final ObservableResult<T> source;

    public consumeDisplayCutout(ObservableResult<T> observableResult) {
        this.source = observableResult;
    }

    /**
     * Passes each observer straight to source, with no behaviour of its own.
     */
    @Override
    protected void subscribeActual(ResultObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}
