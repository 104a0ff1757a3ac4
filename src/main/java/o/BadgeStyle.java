/*
 * Holds a badge's text and colours as given to the constructor, with no checks or defaults, and
 * hands each back through its getter.
 */
package o;

/**
 * A story group's badge (StoryGroupStyle.getBadge): its text and colours.
 */
public final class BadgeStyle {
    private final String text;
    /**
     * Boxed rather than int, so a colour can be null; nothing here checks it.
     */
    private final Integer textColor;
    private final Integer backgroundColor;

    public BadgeStyle(String text, Integer textColor, Integer backgroundColor) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public final String getText() {
        return this.text;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }
}
