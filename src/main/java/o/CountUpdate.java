package o;

/**
 * One count change handed to CountListener.handleCount.
 */
public interface CountUpdate {
}
