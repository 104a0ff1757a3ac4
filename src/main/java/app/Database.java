package app;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import shared.PreferenceStore;

/**
 * The device's stores as the features and the network layer read them: the user's settings
 * (preferences, also handed out as the raw storage) and the JSON files bundled with the app.
 */
public final class Database {
    private final Context context;
    private final UserPreferences preferences;

    public Database(Context context, PreferenceStore settings) {
        this.context = context;
        this.preferences = new UserPreferences(settings);
    }

    public UserPreferences getPreferences() {
        return preferences;
    }

    /** The same settings store, as the network layer reads and writes its keys. */
    public UserPreferences getStorage() {
        return preferences;
    }

    /** Parses a JSON file of the app's assets; null when the file can't be read. */
    public <T> T readJsonFile(String fileName, Class<T> type) {
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[in.available()];
            int read = in.read(buffer);
            return new Gson().fromJson(new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            return null;
        }
    }
}
