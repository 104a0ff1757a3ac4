/*
 * Callback contract: accept takes an item and returns a boolean, and apply has no-argument and
 * object forms.
 */
package o;

public interface Recorder<T> {
    boolean accept(T t);

    void apply();

    void apply(Object obj);
}
