package o;

/** Checks on the context a component set is built for. */
public final class ContextPreconditions {
    private ContextPreconditions() {
    }

    /** Throws NullPointerException when there is no context. */
    public static void checkContext(android.content.Context context) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
    }
}
