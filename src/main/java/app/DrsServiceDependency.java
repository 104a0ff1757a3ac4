package app;

/**
 * What the DRS module builds its service from; no caller reads a member.
 */
public interface DrsServiceDependency {
}
