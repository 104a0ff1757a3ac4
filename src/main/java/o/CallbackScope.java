package o;

/**
 * The scope whose entries {@link IgnoringCallback} is made with; no caller reads a member of it.
 */
public final class CallbackScope {
    private CallbackScope() {
    }

    public interface Entry {
    }
}
