package o;

/**
 * The key listener the chat input bar hands to its text field (the chat window's presenter); no
 * caller in this source shows its callbacks.
 */
public interface EditTextKeyListener {
}
