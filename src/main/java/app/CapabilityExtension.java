/*
 * Subinterface of Capability that adds no members of its own.
 */
package app;

public interface CapabilityExtension extends Capability {
}
