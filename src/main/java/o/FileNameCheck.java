package o;

/**
 * FileNameFilter's name check; the rule is FileNameMatcher's.
 */
public final class FileNameCheck {
    private FileNameCheck() {
    }

    public static boolean $values(String name) {
        return FileNameMatcher.matches(name);
    }
}
