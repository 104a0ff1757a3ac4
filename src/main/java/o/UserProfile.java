package o;

import java.util.Map;

/** The signed-in user as the analytics providers report it: id, email and user properties. */
public class UserProfile {
    private final long userId;
    private final String email;
    private final Map<String, Object> properties;

    public UserProfile(long userId, String email, Map<String, Object> properties) {
        this.userId = userId;
        this.email = email;
        this.properties = properties;
    }

    public long getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
