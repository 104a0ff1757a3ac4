package o;

/** Told of each failure of the event transport. */
public interface ErrorCallback {
    void onError(Throwable error);
}
