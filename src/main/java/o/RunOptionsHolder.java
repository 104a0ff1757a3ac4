/*
 * Combines Warmable and RunOptionsProvider into a single type and declares no members of its own.
 */
package o;

public interface RunOptionsHolder extends Warmable, RunOptionsProvider {
}
