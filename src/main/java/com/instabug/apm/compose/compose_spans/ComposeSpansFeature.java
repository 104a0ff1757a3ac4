package com.instabug.apm.compose.compose_spans;

/**
 * The compose spans feature: the app's switch, and the listener that is attached to the compose
 * events while the feature is enabled.
 */
public interface ComposeSpansFeature {
    void setEnabled(boolean enabled);

    /**
     * Attaches or detaches the listener, off the caller's thread, as the configuration now says.
     */
    void applyEnabledStateAsync();

    void attachListenerAsync();
}
