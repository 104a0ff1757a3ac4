package app;

/**
 * The module a component is built in; no caller reads a member.
 */
public interface ComponentModule {
}
