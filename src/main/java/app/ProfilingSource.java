/*
 * Declares no members beyond those it inherits from ProfilingContract.
 */
package app;

public interface ProfilingSource extends ProfilingContract {
}
