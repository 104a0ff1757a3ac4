/*
 * Single-method callback for running the default back-press behaviour.
 */
package o;

public interface DefaultBackHandler {
    void invokeDefaultOnBackPressed();
}
