package o;

public final class CallbackAdapter implements ResultListener {
    public final CallbackAction callback;

    public CallbackAdapter(CallbackAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        // The result is ignored; the callback runs for any value, null included.
        this.callback.run();
    }
}
