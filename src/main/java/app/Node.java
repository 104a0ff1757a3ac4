package app;

/**
 * Node part of a Service; no caller reads a member.
 */
public interface Node {
}
