package o;

/** Reads whole numbers from text. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The text's number (surrounding blanks allowed); the default for null or text that is no int. */
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
