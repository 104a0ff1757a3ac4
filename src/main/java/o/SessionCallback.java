package o;

public final class SessionCallback implements ResultListener {
    public final CustomTabsSession session;

    public SessionCallback(CustomTabsSession session) {
        this.session = session;
    }

    @Override
    public final void onResult(Object result) {
        // The result is ignored; the session runs for any value.
        this.session.run();
    }
}
