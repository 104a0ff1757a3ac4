/*
 * Declares a start callback and a stop callback that implementers must supply. Nothing here
 * enforces their call order.
 */
package o;

public interface ScopeListener {
    void onStart();

    void onStop();
}
