package common;

import com.google.gson.Gson;

import o.GsonProvider;

/**
 * The payment mock's name for the app's one Gson instance (o.GsonProvider's).
 */
public final class GsonHolder {
    private static final GsonHolder INSTANCE = new GsonHolder();

    private GsonHolder() {
    }

    public static GsonHolder get() {
        return INSTANCE;
    }

    public Gson getGson() {
        return GsonProvider.provideGson();
    }
}
