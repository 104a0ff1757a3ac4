package o;

/**
 * The index of a PrefsStore; its callers read no member of it.
 */
public interface StoreIndex {
}
