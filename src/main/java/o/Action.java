package o;

/**
 * Action represents an action to be executed.
 */
public interface Action {
    /**
     * A single callback that takes no arguments and returns nothing.
     */
    void execute();
}
