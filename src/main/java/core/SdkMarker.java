/*
 * Declares a type that adds no members to DefaultProvider.
 */
package core;

public interface SdkMarker extends DefaultProvider {
}
