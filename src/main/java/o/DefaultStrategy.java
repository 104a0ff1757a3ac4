package o;

/**
 * The Strategy that Strategies.create makes.
 */
public final class DefaultStrategy implements Strategy {
}
