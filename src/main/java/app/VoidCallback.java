/*
 * Callback with a single method, call, that takes no arguments and returns nothing.
 */
package app;

public interface VoidCallback {
    void call();
}
