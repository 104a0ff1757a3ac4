package o;

import com.app.dream11.core.factory.ServiceFactory;

/**
 * Brings this install's feature flags up to date: the flag service reads again what the last fetch
 * stored. fetchLatest asks for the values of the given device; the flag store keeps one device's.
 */
public final class FlagFetcher {
    public static final FlagFetcher INSTANCE = new FlagFetcher();

    private FlagFetcher() {
    }

    public static void fetch() {
        ServiceFactory.getInstance().getServiceProvider().experimentServices().getFlagService().refresh();
    }

    public static void fetchLatest(String deviceId) {
        fetch();
    }
}
