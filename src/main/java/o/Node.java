package o;

/**
 * A node of an expression tree; Expression narrows it without adding members.
 */
public interface Node {
}
