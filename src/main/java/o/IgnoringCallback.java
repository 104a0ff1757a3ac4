/*
 * Callback that does nothing: the constructor drops both arguments and accept discards every
 * value.
 */
package o;

public final class IgnoringCallback implements ResultCallbacks.Callback {
    public IgnoringCallback(CallbackScope.Entry entry, CallbackOwner owner) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
