/*
 * Runs an observable subscription on the calling thread. A BlockingObserver pushes every upstream
 * notification into a queue. The loop takes them off one at a time and replays them onto the
 * target observer until a terminal event arrives, disposal happens or the thread is interrupted.
 * subscribe wraps three callbacks in a LambdaObserver and delegates to subscribeBlocking.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class ObservableBlockingSubscribe {
	public static <T> void subscribeBlocking(ObservableSource<? extends T> source, Observer<? super T> observer) {
		Object queue = new LinkedBlockingQueue();
		BlockingObserver blockingObserver = new BlockingObserver((BlockingQueue<Object>)queue);
		// The target receives the blocking observer as its disposable, so disposing it from a
		// callback ends the loop.
		observer.onSubscribe(blockingObserver);
		source.subscribe(blockingObserver);
		Object value;
		do {
			if (blockingObserver.isDisposed()) {
				return;
			}
			do {
				// A non-blocking poll runs first, and take waits only when the queue is empty.
				value = ((BlockingQueue)queue).poll();
				if (value != null) {
					break;
				}
				try {
					value = ((BlockingQueue)queue).take();
				} catch (InterruptedException e) {
					// Interruption cancels upstream and is reported as an ordinary error instead
					// of being rethrown.
					blockingObserver.dispose();
					observer.onError(e);
					return;
				}
			} while (false);
			// Stop once disposed, terminated or a terminal notification was delivered
		} while (!(blockingObserver.isDisposed() || value == BlockingObserver.TERMINATED || NotificationLite.acceptFull(value, observer)));
	}

	public static <T> void subscribe(
			ObservableSource<? extends T> source,
			Consumer<? super T> onNext,
			Consumer<? super Throwable> onError,
			Action onComplete
	) {
		ObjectHelper.requireNonNull(onNext, "onNext is null");
		ObjectHelper.requireNonNull(onError, "onError is null");
		ObjectHelper.requireNonNull(onComplete, "onComplete is null");
		subscribeBlocking(
				source, new LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer())
		);
	}
}
