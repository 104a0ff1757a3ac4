package internal;

/**
 * The engagement SDK's deep-link session: set when a link carrying a token opens
 * PlotlineActivity, so the relaunched app runs with that token.
 */
public class DeepLinkSession {
    private static final DeepLinkSession INSTANCE = new DeepLinkSession();
    private boolean active;
    private String token;

    public static DeepLinkSession getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
