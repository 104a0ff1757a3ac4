package app;

import java.util.Objects;

/** Value of an analytics event property: the text of a log line. */
public final class LogMessage {
    private final String value;

    public LogMessage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LogMessage && Objects.equals(value, ((LogMessage) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
