package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable built on one upstream source, which its subclasses subscribe to in
 * subscribeActual.
 */
public abstract class UpstreamObservable extends Observable {
    protected final ObservableSource source;

    UpstreamObservable(ObservableSource source) {
        this.source = source;
    }
}
