package app;

/**
 * Information part of a Service; no caller reads a member.
 */
public interface Info {
}
