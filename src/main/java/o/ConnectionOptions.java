package o;

/**
 * How a script's MQTT client connects (o.ConnectionManager.configure): its credentials, where
 * given, the keep-alive in seconds and whether the broker drops the session's earlier state.
 */
public final class ConnectionOptions {
    private final String username;
    private final String password;
    private final int keepAliveSeconds;
    private final boolean cleanSession;

    public ConnectionOptions(String username, String password, int keepAliveSeconds, boolean cleanSession) {
        this.username = username;
        this.password = password;
        this.keepAliveSeconds = keepAliveSeconds;
        this.cleanSession = cleanSession;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public int getKeepAliveSeconds() {
        return keepAliveSeconds;
    }

    public boolean getCleanSession() {
        return cleanSession;
    }
}
