/*
 * Subinterface of Element that adds no members of its own.
 */
package app;

public interface ElementExtension extends Element {
}
