package o;

import app.AppContextProvider;

/**
 * Brings the engagement SDK's core up from the application context kept at the SDK's start: opens
 * the user database (once) and reads the stored user. Before the start (no context kept) it does
 * nothing; later calls find the database open.
 */
public final class Initializer {
    private Initializer() {
    }

    public static void initialize() {
        AppContextProvider provider = SdkCore.getInstance().getContextProvider();
        if (provider == null) {
            return;
        }
        SdkCore.getInstance().init(provider.currentContext());
    }
}
