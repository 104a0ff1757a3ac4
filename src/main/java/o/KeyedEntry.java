package o;

/**
 * One entry that a {@link KeyedProvider} looks up by its key; no caller reads a member of it.
 */
public interface KeyedEntry {
}
