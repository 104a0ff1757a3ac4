package o;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A plugger plugin's initializer: the plugger hands it the app's context and the plugin's config,
 * and it builds the plugin's components from them. Before a component set is built for a context,
 * the app's context is kept here (ContextFactory).
 */
public interface ContextInitializer {
    /** The app's context, kept by {@link #initialize(Context)} (null until then). */
    AtomicReference<Context> APP_CONTEXT = new AtomicReference<>();

    void initialize(Context context, ConfigBase config);

    /** Keeps the app's (application) context for the components made from it. */
    static void initialize(Context context) {
        Context app = context.getApplicationContext();
        APP_CONTEXT.set(app != null ? app : context);
    }
}
