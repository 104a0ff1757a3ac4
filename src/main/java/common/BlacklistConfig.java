package common;

/**
 * Where the events plugin reads the events it must not send ("" when blacklisting is off).
 */
public final class BlacklistConfig {
    private final String url;

    public BlacklistConfig(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
