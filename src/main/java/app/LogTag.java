package app;

import java.util.Objects;

/** Value of an analytics event property: where a log line comes from. */
public final class LogTag {
    private final String value;

    public LogTag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LogTag && Objects.equals(value, ((LogTag) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
