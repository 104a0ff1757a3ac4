package o;

import com.app.dream11.model.DataHolderFactory;

import common.SessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shared.PreferenceStore;

public final class SessionCallback implements ResultListener {
    public final CustomTabsSession session;

    public SessionCallback(CustomTabsSession session) {
        this.session = session;
    }

    /** The end of the user's session: its listeners are told, and its store can be cleared. */
    public SessionCallback() {
        this(null);
    }

    @Override
    public final void onResult(Object result) {
        // The result is ignored; the session runs for any value.
        this.session.run();
    }

    /** Tells the session's listeners that it has expired. */
    public Function0<Unit> getInfo() {
        return () -> {
            SessionManager.getInstance().expireSession();
            return Unit.INSTANCE;
        };
    }

    /** The settings store that holds the user's session (its auth token and session id). */
    public PreferenceStore getSessionStore() {
        return DataHolderFactory.getInstance().getProvider().getDevice().getPreferences().get();
    }
}
