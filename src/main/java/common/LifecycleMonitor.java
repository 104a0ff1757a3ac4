package common;

/**
 * Monitor of the app's lifecycle, AppEnvironment.getLifecycleMonitor.
 */
public interface LifecycleMonitor {
}
