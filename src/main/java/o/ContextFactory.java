/*
 * Checks and initializes the given context, then returns a ContextComponents built from seven new
 * parts, three of which receive the context.
 */
package o;

import android.content.Context;

public class ContextFactory {
    public static ContextComponents create(Context context) {
        // Both calls run before any part is constructed, so the context-taking parts are created
        // only after the context is checked and initialized.
        ContextPreconditions.checkContext(context);
        ContextInitializer.initialize(context);
        return new ContextComponents(new TrustedWebActivityIntentBuilder(), new DefaultModule(), new TrustedWebActivityDisplayMode(), new TrustedWebActivityIntent(context), new TrustedWebActivityDisplayMode$ImmersiveMode(context), new TrustedWebActivityDisplayMode$_CC(), new TrustedWebActivityCallbackRemote(context));
    }
}
