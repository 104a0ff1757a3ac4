/*
 * Gives every ObserverSource one final subscribe path. The observer is null-checked, passed
 * through the RxJavaPlugins onSubscribe hook, checked again, and then handed to the subclass's
 * subscribeActual. A NullPointerException passes through unchanged, fatal errors are rethrown by
 * throwIfFatal, and any other throwable becomes the cause of a new NullPointerException.
 */
package o;

import java.util.Objects;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class AbstractObserverSource<T> implements ObserverSource<T> {

  @Override
  public final void subscribe(SingleObserver<? super T> observer) {
    Objects.requireNonNull(observer, "observer is null");
    observer = RxJavaPlugins.onSubscribe(this, observer);

    Objects.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

    try {
      subscribeActual(observer);
    } catch (NullPointerException ex) {
      throw ex;
    } catch (Throwable ex) {
      Exceptions.throwIfFatal(ex);

      NullPointerException npe = new NullPointerException("subscribeActual failed");
      npe.initCause(ex);
      throw npe;
    }
  }

  protected abstract void subscribeActual(SingleObserver<? super T> observer);
}
