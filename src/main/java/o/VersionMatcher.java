package o;

/**
 * A version check that VersionMatchers runs over a list of them.
 */
public interface VersionMatcher<T> {
    /** Whether the version matches. */
    boolean matches();
}
