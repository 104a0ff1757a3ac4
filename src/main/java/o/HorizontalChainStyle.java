package o;

/**
 * The style of a horizontal chain that a {@link HorizontalChainNode} supplies; no caller reads a
 * member of it.
 */
public interface HorizontalChainStyle {
}
