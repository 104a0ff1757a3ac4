/*
 * Comparator type for ValueSet.Value that adds no methods of its own.
 */
package o;

import java.util.Comparator;

public interface ValueComparator extends Comparator<ValueSet.Value> {
}
