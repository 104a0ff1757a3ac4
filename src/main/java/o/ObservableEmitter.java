/*
 * Callback that is given an Emitter to push values into, and it may throw.
 */
package o;

public interface ObservableEmitter<T> {
    void subscribe(Emitter<T> emitter) throws Exception;
}
