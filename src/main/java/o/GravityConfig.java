package o;

/**
 * The configuration whose entries a menu result listener is made with; no caller reads a member of
 * it.
 */
public final class GravityConfig {
    private GravityConfig() {
    }

    public interface Entry {
    }

    /** The values a background listener is made with; none of it is read. */
    public interface Values {
    }
}
