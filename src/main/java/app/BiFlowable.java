/*
 * Base for a reactive source whose subscribers receive values of two types, F and S. Subclasses
 * implement subscribeActual, and the public operators wrap this source in further BiFlowable
 * stages.
 */
package app;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;

import o.ValueConsumer;

public abstract class BiFlowable<F, S> extends SourceBase<F> implements BiSource<F, S> {
    protected abstract void subscribeActual(BiSubscriber<? super F, ? super S> subscriber);

    public final BiFlowable<F, S> observeOn(Scheduler scheduler, boolean delayError) {
        // Falls back to the buffer size returned by bufferSize().
        return observeOn(scheduler, delayError, bufferSize());
    }

    public final BiFlowable<F, S> observeOn(Scheduler scheduler, boolean delayError, int bufferSize) {
        ObjectHelper.requireNonNull(scheduler, "Scheduler");
        return new BiObserveOn<>(this, scheduler, delayError, bufferSize);
    }

    public final BiFlowable<F, S> doOnNext(ValueConsumer<? super S> consumer) {
        ObjectHelper.requireNonNull(consumer, "Single consumer");
        // The consumer sees each S value, and that same value is then passed on unchanged.
        return BiOperators.map(this, value -> {
            consumer.accept(value);
            return value;
        });
    }

    public final void subscribe(BiObserver<? super F, ? super S> subscriber) {
        ObjectHelper.requireNonNull(subscriber, "Subscriber");
        // The raw cast hands the observer to subscribeActual as a BiSubscriber; an observer that
        // is not one fails the cast at runtime.
        subscribeActual((BiSubscriber) subscriber);
    }
}
