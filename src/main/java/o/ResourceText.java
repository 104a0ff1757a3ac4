/*
 * Immutable holder for resource text that refuses null when constructed.
 */
package o;

public class ResourceText {

    private final String content;

    public ResourceText(String content) {
        // Rejecting null here means content() never returns null.
        if (content == null) {
            throw new IllegalArgumentException("The resource content must not be null");
        }
        this.content = content;
    }

    public String content() {
        return content;
    }
}
