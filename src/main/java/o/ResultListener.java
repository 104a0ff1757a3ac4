package o;

/** Told the result of a step it waited for. */
public interface ResultListener {
    void onResult(Object result);
}
