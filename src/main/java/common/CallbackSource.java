package common;

/**
 * Source of the requests whose results reach a Callbacks.ResultListener.
 */
public final class CallbackSource {
    private CallbackSource() {
    }

    /** One request made by a caller; it carries no data of its own here. */
    public static class Request {
    }
}
