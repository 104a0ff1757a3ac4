/*
 * Declares one strategy computation over migration storage that may throw.
 */
package o;

public interface MigrationStrategy {
    int calculateStrategy(MigrationStorage storage, boolean ignoreBackgroundMessage) throws Exception;
}
