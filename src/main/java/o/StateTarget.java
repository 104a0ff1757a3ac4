package o;

/**
 * Something whose state is refreshed when an action completes.
 */
public interface StateTarget {
    void refresh();
}
