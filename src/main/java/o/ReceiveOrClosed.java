/*
 * Declares a gettable, settable value of type E with callback subscription.
 */
package o;

public interface ReceiveOrClosed<E> {
    ObservableFloat$1 subscribe(E e, addOnMapChangedCallback.invoke callback);

    Object getValue();

    void setValue(E e);
}
