package o;

/**
 * The item format an {@link ItemHandler} is made with; no caller reads a member of it.
 */
public interface Format {
}
