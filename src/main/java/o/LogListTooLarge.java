package o;

/**
 * Singleton error message whose text is returned by toString.
 */
public final class LogListTooLarge extends LogListResult.ErrorMessage {

    public static final LogListTooLarge INSTANCE = new LogListTooLarge();

    private LogListTooLarge() {
    }

    @Override
    public String toString() {
        return "log-list.zip is too large";
    }
}
