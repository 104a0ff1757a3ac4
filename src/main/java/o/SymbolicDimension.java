/*
 * Empty interface that only extends Marker and adds no methods.
 */
package o;

public interface SymbolicDimension extends Marker {
}
