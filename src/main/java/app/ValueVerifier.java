package app;

/**
 * Checks the values a VerifyingSource hands out.
 */
public final class ValueVerifier {
    private ValueVerifier() {
    }

    /** A source must not hand out null: throws NullPointerException for it. */
    public static void verify(BundleConvertible value) {
        if (value == null) {
            throw new NullPointerException("The source handed out a null value");
        }
    }
}
