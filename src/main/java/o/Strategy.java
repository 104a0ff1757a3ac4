package o;

/**
 * A strategy that Strategies.create hands out; it declares no members.
 */
public interface Strategy {
}
