package app;

public final class TextChecks {
    public static final TextChecks INSTANCE = new TextChecks();

    private TextChecks() {
    }

    // True only for a non-empty value that contains no space.
    public static final boolean hasNoSpaces(String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        // A negative index means no space was found.
        return kotlin.text.StringsKt.indexOf(value, ' ', 0, false) < 0;
    }
}
