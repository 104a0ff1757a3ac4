/*
 * Mutable holder whose public field wraps a Suggestion value that starts as null.
 */
package o;

public final class SuggestionsHolder {
    public ValueHolder<Suggestion> adapter = new ValueHolder<>(null);
}
