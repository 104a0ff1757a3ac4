/*
 * Each method short-circuits a source that implements Callable by calling it at once; when the
 * result is non-null, it passes that result to mapper and subscribes observer to the returned
 * source. The mapper's output passes through isDismissable.requireNonNull with a message naming
 * the expected source kind. A null call result ends in e.a(observer), and anything thrown by call
 * or the mapper goes to getPaneTitle.throwIfFatal and then to e.a(ex, observer). The boolean tells
 * the caller whether the source was handled: false only when source is not a Callable, and true in
 * every other case, including errors.
 */
package o;

import io.reactivexport.internal.disposables.e;
import io.reactivexport.internal.operators.maybe.a;
import io.reactivexport.internal.operators.single.d;

import java.util.concurrent.Callable;

public abstract class CallableConverters {
    public static boolean ifCallableToCompletable(Object source, getWindow mapper, getMinDurationBetweenContentChangesMillis observer) {
        getTouchDelegateInfo cs;
        if (!(source instanceof Callable)) {
            return false;
        }
        Callable<?> callable = (Callable) source;
        try {
            Object t = callable.call();
            if (t != null) {
                cs = (getTouchDelegateInfo) isDismissable.requireNonNull((getTouchDelegateInfo) mapper.apply(t), "The mapper returned a null CompletableSource");
            } else {
                cs = null;
            }
        } catch (Throwable ex) {
            getPaneTitle.throwIfFatal(ex);
            e.a(ex, observer);
            // Returning true after reporting the error tells the caller that observer has already
            // been given a terminal signal.
            return true;
        }
        // cs stays null only when call returned null, because the mapper is never invoked in that
        // case.
        if (cs == null) {
            e.a(observer);
        } else {
            cs.invoke(observer);
        }
        return true;
    }

    public static boolean ifCallableToSingle(Object source, getWindow mapper, getCollectionItemInfo observer) {
        SingleValueSource src;
        if (!(source instanceof Callable)) {
            return false;
        }
        Callable<?> callable = (Callable) source;
        try {
            Object t = callable.call();
            if (t != null) {
                src = (SingleValueSource) isDismissable.requireNonNull((SingleValueSource) mapper.apply(t), "The mapper returned a null SingleSource");
            } else {
                src = null;
            }
        } catch (Throwable ex) {
            getPaneTitle.throwIfFatal(ex);
            e.a(ex, observer);
            return true;
        }
        if (src == null) {
            e.a(observer);
        } else {
            // Unlike the Completable path, the observer is first wrapped by d.Instrument before
            // the mapped source is subscribed.
            src.invoke(d.Instrument(observer));
        }
        return true;
    }

    public static boolean ifCallableToMaybe(Object source, getWindow mapper, getCollectionItemInfo observer) {
        setTextEntryKey src;
        if (!(source instanceof Callable)) {
            return false;
        }
        Callable<?> callable = (Callable) source;
        try {
            Object t = callable.call();
            if (t != null) {
                src = (setTextEntryKey) isDismissable.requireNonNull((setTextEntryKey) mapper.apply(t), "The mapper returned a null MaybeSource");
            } else {
                src = null;
            }
        } catch (Throwable ex) {
            getPaneTitle.throwIfFatal(ex);
            e.a(ex, observer);
            return true;
        }
        if (src == null) {
            e.a(observer);
        } else {
            // Here the observer is wrapped by a.CampaignStorageManager$storage$2 before the mapped
            // source is subscribed.
            src.invoke(a.CampaignStorageManager$storage$2(observer));
        }
        return true;
    }
}
