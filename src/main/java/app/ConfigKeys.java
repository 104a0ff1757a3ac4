package app;

/** The keys of the app's config that the chat SDK's start-up reads. */
public final class ConfigKeys {
    /** The config key holding the chat service's application id. */
    public static final String SENDBIRD_APP_ID = "sendbird_app_id";

    private ConfigKeys() {
    }

    public static String getConfigKey() {
        return SENDBIRD_APP_ID;
    }
}
