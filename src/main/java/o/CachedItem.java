package o;

/**
 * The item an {@link ItemCache} keeps for one position, made with its id.
 */
public final class CachedItem {
    public final long id;

    public CachedItem(long id) {
        this.id = id;
    }
}
