package o;

/**
 * One colour-stop entry of a PrefsStore; its callers read no member of it.
 */
public interface StoreEntry {
}
