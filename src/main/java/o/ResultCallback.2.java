/*
 * Callback that receives a single result of type TResult.
 */
package o;

public interface ResultCallback<TResult> {
    void onResult(TResult result);
}
