/*
 * Immutable holder of username, password, scheme and port, compared and hashed field by field.
 */
package o;

public class EndpointSettings {
    private final String username;
    private final String password;
    private final String scheme;
    private final int port;

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public String getScheme() {
        return this.scheme;
    }

    public int getPort() {
        return this.port;
    }

    /**
     * Fields are compared in the order username, password, scheme, port, and the first mismatch
     * returns false; the three strings are dereferenced directly, so they must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EndpointSettings)) {
            return false;
        } else {
            EndpointSettings other = (EndpointSettings)obj;
            if (!this.username.equals(other.username)) {
                return false;
            } else if (!this.password.equals(other.password)) {
                return false;
            } else if (!this.scheme.equals(other.scheme)) {
                return false;
            } else {
                return this.port == other.port;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold, which stays in step with equals: with string hashes
        // 1, 2, 3 and port 4, the result is ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.username.hashCode();
        result = 31 * result + this.password.hashCode();
        result = 31 * result + this.scheme.hashCode();
        result = 31 * result + this.port;
        return result;
    }

    static {
        new EndpointSettings("", "", "mqtt", 10000);
    }

    EndpointSettings(String username, String password, String scheme, int port) {
        this.username = username;
        this.password = password;
        this.scheme = scheme;
        this.port = port;
    }
}
