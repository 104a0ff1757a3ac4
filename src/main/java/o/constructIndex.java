package o;

/**
 * Adds no members to toUnsignedInt.
 */
public interface constructIndex extends toUnsignedInt {
}
