// Stand-in that refuses: the config key the chat SDK's application id is read under is hidden by
// the code and is not part of this source, so it is neither rebuilt nor decoded here.
package app;

public final class ConfigKeys {
    private ConfigKeys() {
    }

    public static String getConfigKey() {
        throw new UnsupportedOperationException("The chat application id's config key is not part of this source");
    }
}
