package o;

/**
 * A suggestion that SuggestionsHolder holds.
 */
public class Suggestion {
    public final String text;

    public Suggestion(String text) {
        this.text = text;
    }
}
