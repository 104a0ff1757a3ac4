/*
 * Callback that accepts a performance description label as a string.
 */
package o;

public interface PerformanceLabelSetter {
    void setPerformanceDescriptionLabel(String label);
}
