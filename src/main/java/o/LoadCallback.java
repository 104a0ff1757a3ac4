/*
 * Reports the outcome of a load: onSuccess, or onFailure with the Throwable that caused it.
 */
package o;

public interface LoadCallback {
    void onFailure(Throwable th);

    void onSuccess();
}
