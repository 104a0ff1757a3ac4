package o;

import android.content.Context;

/**
 * A plugger plugin as the React modules register it: the plugger starts it with the app's context
 * and the client or config its request carries, and tells it when the user's session is cleared.
 */
public interface PluginInstance {
    void init(Context context, Object config);

    /** A plugin that holds nothing for the current user has nothing to drop. */
    default void clearSession() {
    }
}
