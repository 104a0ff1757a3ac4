package app;

// Stub accessors that always return null.
public final class NullStubs {
    /**
     * Always returns null; callers must handle the null result.
     */
    public static byte[] getBytes() {
        return null;
    }

    public static MenuItemRef getMenuItem() {
        return null;
    }
}
