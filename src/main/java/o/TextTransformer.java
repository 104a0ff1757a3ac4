package o;

/**
 * Tidies a text for display: runs of whitespace become one space and the ends are trimmed; null stays null.
 */
public final class TextTransformer {
    public String transform(String text) {
        if (text == null) {
            return null;
        }
        return text.trim().replaceAll("\\s+", " ");
    }
}
