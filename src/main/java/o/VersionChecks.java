package o;

/**
 * Static checks on a {@link CodedValue} and fixed flags.
 */
public final class VersionChecks {

    // true for codes of 128 and above
    public static boolean hasHighCode(CodedValue item) {
        return item.getCode() >= 128;
    }

    /**
     * These return constants, so any branch on them always goes one way.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isUnset() {
        return false;
    }

    public static boolean isDisabled() {
        return false;
    }
}
