package o;

/**
 * The items a {@link HeaderContainer} holds.
 */
public interface ItemSet {
}
