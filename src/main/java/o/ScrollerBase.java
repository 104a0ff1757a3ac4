package o;

/**
 * Base class of ChildRectScroller; it holds no state.
 */
public class ScrollerBase {
}
