package app;

/**
 * Contract type that ProfilingSource narrows; it has no members.
 */
public interface ProfilingContract {
}
