/*
 * Four Boolean constants that all hold false, each set from the one before it.
 */
package o;

public final class Flags {
    public static final Boolean DISABLED;
    public static final Boolean DEFAULT;
    public static final Boolean INITIAL;
    public static final Boolean FALLBACK;

    static {
        Boolean disabled = false;
        DISABLED = disabled;
        DEFAULT = DISABLED;
        INITIAL = DEFAULT;
        FALLBACK = INITIAL;
    }
}
