/*
 * Package-private callback with a single no-argument, no-result onReady method.
 */
package app;

interface ReadyCallback {
    void onReady();
}
