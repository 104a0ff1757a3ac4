package o;

/**
 * Base of the match requests; declares nothing of its own.
 */
public abstract class Match {
}
