package shared;

import java.util.Objects;

/** The key a React screen answers a native caller under (for example a report's callback key). */
public final class CallbackKey {
    private final String value;

    public CallbackKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CallbackKey && Objects.equals(((CallbackKey) other).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
