package o;

/**
 * FileNameFilter's name check; the rule is FileNameMatcher's.
 */
public final class FileNameCheck {
    private FileNameCheck() {
    }

    public static boolean matches(String name) {
        return FileNameMatcher.matches(name);
    }
}
