package o;

import com.google.gson.Gson;

/**
 * The one Gson instance the network and config code share.
 */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson provideGson() {
        return GSON;
    }
}
