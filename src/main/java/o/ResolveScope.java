package o;

/**
 * The scope a ValueResolver resolves a placeholder in.
 */
public final class ResolveScope {
    private ResolveScope() {
    }

    /** The context of one resolution; its callers read no member of it. */
    public interface Context {
    }
}
