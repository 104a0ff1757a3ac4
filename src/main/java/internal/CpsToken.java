package internal;

/** The token the watermark server gives a viewer's stream. */
public final class CpsToken {
    private final String value;

    public CpsToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
