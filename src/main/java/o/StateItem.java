package o;

/**
 * One state entry handed to CountListener.handleStates.
 */
public interface StateItem {
}
