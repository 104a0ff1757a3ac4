package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A coachmark's text: its parts (a title and a text below it) and the element's own colours: the
 * card's colour (textColorHex) and the highlight's (backgroundColorHex).
 */
public class TextElement {
    public Content type = new Content();

    public static class Content {
        public List<TextItem> items = new ArrayList<>();
        public Style style = new Style();
    }

    public static class Style {
        public String textColorHex = "";
        public String backgroundColorHex = "";
    }

    /** A title and a text in the builder's default look. */
    public static TextElement of(String title, String description) {
        TextElement element = new TextElement();
        element.type.items.add(new TextItem(title));
        element.type.items.add(new TextItem(description));
        return element;
    }
}
