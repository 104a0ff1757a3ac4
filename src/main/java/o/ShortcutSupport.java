package o;

/**
 * Shortcut support that ShortcutRankChecker sets up once, when it is first loaded.
 */
public final class ShortcutSupport {
    private static volatile boolean initialized;

    private ShortcutSupport() {
    }

    public static void initialize() {
        initialized = true;
    }
}
