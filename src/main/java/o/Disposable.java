/*
 * Declares a resource that can be released and asked whether it has been.
 */
package o;

public interface Disposable {

    void dispose();

    boolean isDisposed();
}
