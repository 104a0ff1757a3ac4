/*
 * Joins SessionConfig and ThreadConfig into one interface type without adding members.
 */
package app;

public interface SessionThreads extends SessionConfig, ThreadConfig {
}
