package o;

/**
 * Marker type for scrollable content (ScrollableContent extends it); it declares no members.
 */
public interface NestedScrollView {
}
