/*
 * Single-method callback that receives an untyped result object through onSuccess.
 */
package common;

public interface SuccessCallback {
    void onSuccess(Object result);
}
