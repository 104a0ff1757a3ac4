package app;

/**
 * Callback part of a Service; no caller calls a member.
 */
public interface Callback {
}
