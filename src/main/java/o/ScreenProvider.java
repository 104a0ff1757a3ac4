package o;

/**
 * What a Supplier yields; it declares no members.
 */
public interface ScreenProvider {
}
