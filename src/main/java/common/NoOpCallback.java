/*
 * ResultListener whose constructor ignores its request and error arguments and whose onResult does
 * nothing.
 */
package common;

public final class NoOpCallback implements Callbacks.ResultListener {
    public NoOpCallback(CallbackSource.Request request, Exception error) {
    }

    @Override // common.Callbacks.ResultListener
    public final void onResult(Object result) {
    }
}
