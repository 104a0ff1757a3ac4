package o;

/**
 * The item state an {@link ItemHandler} is made with; no caller reads a member of it.
 */
public interface ItemState {
}
