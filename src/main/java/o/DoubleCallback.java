/*
 * Callback that receives a single double value through invoke.
 */
package o;

public interface DoubleCallback {
    void invoke(double d);
}
