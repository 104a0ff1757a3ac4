/*
 * Handle that can be disposed and asked whether it has been disposed.
 */
package o;

public interface DisposableHandle {
    void dispose();

    boolean isDisposed();
}
