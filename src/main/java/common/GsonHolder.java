package common;

import com.google.gson.Gson;

/**
 * Holds the one Gson instance that the payment mock responses are read with.
 */
public final class GsonHolder {
    private static final GsonHolder INSTANCE = new GsonHolder();

    private final Gson gson = new Gson();

    private GsonHolder() {
    }

    public static GsonHolder get() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
