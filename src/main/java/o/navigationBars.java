package o;

/**
 * The type o.addSpansToExtras implements; no caller calls a member of it.
 */
public interface navigationBars<T> {
}
