package o;

/**
 * Holds NameFilter's name check; the rule is FileNameMatcher's.
 */
public final class drawPathRelativeTicks {
    public static final drawPathRelativeTicks values_2 = new drawPathRelativeTicks();

    private drawPathRelativeTicks() {
    }

    public boolean invoke(String name) {
        return FileNameMatcher.matches(name);
    }
}
