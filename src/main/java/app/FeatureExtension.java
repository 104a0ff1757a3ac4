/*
 * Subinterface of Feature that adds no members of its own.
 */
package app;

public interface FeatureExtension extends Feature {
}
