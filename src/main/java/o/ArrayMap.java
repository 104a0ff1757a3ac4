/*
 * Outcome callback pair: onFailure carries a Throwable, onSuccess carries nothing.
 */
package o;

public interface ArrayMap {
    void onFailure(Throwable throwable);

    void onSuccess();
}
