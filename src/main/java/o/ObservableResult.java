/*
 * Source that delivers its values to the Observer passed to subscribe.
 */
package o;

public interface ObservableResult<T> {
    void subscribe(Observer<? super T> observer);
}
