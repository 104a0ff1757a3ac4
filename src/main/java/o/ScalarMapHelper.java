/*
 * Shortcuts for flat-mapping a source that is a Callable. The value is computed synchronously,
 * mapped to an inner Completable, Maybe or Single, and the observer is subscribed to that inner
 * source directly. Each method returns true once it has handled the observer, and false if the
 * source is not a Callable so that the caller takes its normal subscription path.
 */
package o;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.single.SingleToObservable;

import java.util.concurrent.Callable;

public final class ScalarMapHelper {
	public static <T> boolean subscribeCompletable(
			Object source, Function<? super T, ? extends CompletableSource> mapper, CompletableObserver observer
	) {
		if (source instanceof Callable) {
			CompletableSource completable = null;
			try {
				Object value = ((Callable<?>)source).call();
				// A null result counts as an empty source. The mapper is skipped and the observer
				// just completes.
				if (value != null) {
					// A null from the mapper throws here, and the catch below delivers that
					// exception as an error.
					completable = (CompletableSource)ObjectHelper.requireNonNull(
							mapper.apply((T)value), "The mapper returned a null CompletableSource"
					);
				}
			} catch (Throwable e) {
				// Fatal errors are rethrown. Everything else goes to the observer's onError.
				Exceptions.throwIfFatal(e);
				EmptyDisposable.error(e, observer);
				// Returns true even after a failure, because the observer has already received its
				// terminal event.
				return true;
			}

			if (completable == null) {
				EmptyDisposable.complete(observer);
			} else {
				completable.subscribe(observer);
			}

			return true;
		} else {
			return false;
		}
	}

	public static <T, R> boolean subscribeMaybe(
			Object source, Function<? super T, ? extends MaybeSource<? extends R>> mapper, Observer<? super R> observer
	) {
		if (source instanceof Callable) {
			MaybeSource maybe = null;
			try {
				Object value = ((Callable<?>)source).call();
				if (value != null) {
					maybe = (MaybeSource) ObjectHelper.requireNonNull(
							mapper.apply((T)value), "The mapper returned a null MaybeSource"
					);
				}
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				EmptyDisposable.error(e, observer);
				return true;
			}

			if (maybe == null) {
				EmptyDisposable.complete(observer);
			} else {
				// The adapter lets an Observer receive the Maybe's success, completion or error.
				maybe.subscribe(MaybeToObservable.create(observer));
			}

			return true;
		} else {
			return false;
		}
	}

	public static <T, R> boolean subscribeSingle(
			Object source, Function<? super T, ? extends SingleSource<? extends R>> mapper, Observer<? super R> observer
	) {
		if (source instanceof Callable) {
			SingleSource<? extends R> singleSource = null;
			try {
				Object value = ((Callable<?>)source).call();
				if (value != null) {
					singleSource = (SingleSource<? extends R>)ObjectHelper.requireNonNull(
							mapper.apply((T)value), "The mapper returned a null SingleSource"
					);
				}
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				EmptyDisposable.error(e, observer);
				return true;
			}

			if (singleSource == null) {
				EmptyDisposable.complete(observer);
			} else {
				// Same approach as the Maybe case: an adapter bridges the Single's callbacks to
				// the Observer.
				singleSource.subscribe(SingleToObservable.create(observer));
			}

			return true;
		} else {
			return false;
		}
	}
}
