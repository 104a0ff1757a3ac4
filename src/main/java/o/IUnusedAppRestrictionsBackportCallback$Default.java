package o;

/**
 * FileNameFilter's name check; the rule is FileNameMatcher's.
 */
public final class IUnusedAppRestrictionsBackportCallback$Default {
    private IUnusedAppRestrictionsBackportCallback$Default() {
    }

    public static boolean $values(String name) {
        return FileNameMatcher.matches(name);
    }
}
