/*
 * Holds the seven parts of one context's component set in public final fields, so callers read
 * each part directly and none can be swapped after construction.
 */
package o;

/**
 * The component set that ContextFactory builds for a context: one of each part, made fresh on
 * every call.
 */
public final class ContextComponents {
    public final TrustedWebActivityIntentBuilder intentBuilder;
    public final DefaultModule defaultModule;
    public final TrustedWebActivityDisplayMode displayMode;
    public final TrustedWebActivityIntent intent;
    public final TrustedWebActivityDisplayMode$ImmersiveMode immersiveMode;
    public final TrustedWebActivityDisplayMode$_CC displayModeCompat;
    public final TrustedWebActivityCallbackRemote callbackRemote;

    /**
     * Stores each argument exactly as given, with no null check and no copy, so a null part stays
     * null in its field and callers must handle that themselves.
     */
    public ContextComponents(TrustedWebActivityIntentBuilder intentBuilder, DefaultModule defaultModule, TrustedWebActivityDisplayMode displayMode, TrustedWebActivityIntent intent, TrustedWebActivityDisplayMode$ImmersiveMode immersiveMode, TrustedWebActivityDisplayMode$_CC displayModeCompat, TrustedWebActivityCallbackRemote callbackRemote) {
        this.intentBuilder = intentBuilder;
        this.defaultModule = defaultModule;
        this.displayMode = displayMode;
        this.intent = intent;
        this.immersiveMode = immersiveMode;
        this.displayModeCompat = displayModeCompat;
        this.callbackRemote = callbackRemote;
    }
}
