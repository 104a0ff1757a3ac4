package o;

/**
 * The placeholders that ValueResolvers register and resolve.
 */
public final class Placeholders {
    private Placeholders() {
    }

    /** One registered placeholder; its callers read no member of it. */
    public interface Entry {
    }
}
