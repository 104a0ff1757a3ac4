package o;

/**
 * Represents a supplier of results.
 */
public interface Supplier<T> {

  /**
   * Returns a ScreenProvider whatever T is.
   */
  ScreenProvider get();
}
