package o;

/**
 * The buffer a {@link HeaderContainer} holds.
 */
public interface ItemBuffer {
}
