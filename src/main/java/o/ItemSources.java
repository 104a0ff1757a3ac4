package o;

/**
 * The item sources whose options an {@link ItemHandler} is made with; no caller reads a member of
 * them.
 */
public final class ItemSources {
    private ItemSources() {
    }

    public interface ItemOptions {
    }
}
