package o;

/**
 * Holds NameFilter's name check; the rule is FileNameMatcher's.
 */
public final class FileNameRule {
    public static final FileNameRule INSTANCE = new FileNameRule();

    private FileNameRule() {
    }

    public boolean matches(String name) {
        return FileNameMatcher.matches(name);
    }
}
