package o;

import io.reactivex.observers.DisposableObserver;

/** An operation's result as its observer receives it; disposing it stops the operation's updates. */
public abstract class AsyncOperation<T> extends DisposableObserver<T> {
}
