/*
 * Holds static operators over BiFlowable. map returns a BiFlowable that, for each downstream
 * subscriber, subscribes a fresh inner observer to the source. That observer rewrites each pair's
 * second value through the mapper and passes every other signal through at most once.
 */
package app;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Operators over BiFlowable.
 */
public final class BiOperators {
    private BiOperators() {
    }

    /**
     * Maps each pair's second value; the first passes unchanged. A mapper failure disposes the
     * upstream and ends the stream with that error.
     */
    public static <F, S, R> BiFlowable<F, R> map(BiFlowable<F, S> source, Function<? super S, ? extends R> mapper) {
        return new BiFlowable<F, R>() {
            @Override
            protected void subscribeActual(BiSubscriber<? super F, ? super R> downstream) {
                source.subscribe(new BiObserver<F, S>() {
                    private Disposable upstream;
                    private boolean done;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        upstream = disposable;
                        // The source's own disposable goes downstream, so disposing from below
                        // reaches the source directly.
                        downstream.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(F first, S second) {
                        // Drops pairs that arrive after a mapper failure or a terminal signal.
                        if (done) {
                            return;
                        }
                        R mapped;
                        try {
                            mapped = mapper.apply(second);
                        } catch (Throwable error) {
                            // Errors that RxJava treats as fatal are rethrown here rather than
                            // delivered to the downstream.
                            Exceptions.throwIfFatal(error);
                            // The source is stopped before the error goes downstream, and onError
                            // sets done, so no mapped pair follows the error.
                            upstream.dispose();
                            onError(error);
                            return;
                        }
                        downstream.onNext(first, mapped);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Once done, a later error or completion is ignored, so the downstream
                        // sees at most one terminal signal.
                        if (!done) {
                            done = true;
                            downstream.onError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!done) {
                            done = true;
                            downstream.onComplete();
                        }
                    }
                });
            }
        };
    }
}
