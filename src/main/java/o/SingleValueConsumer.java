/*
 * Generic callback that receives one value of type T and returns nothing.
 */
package o;

public interface SingleValueConsumer<T> {
    void accept(T t);
}
