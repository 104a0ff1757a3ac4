/*
 * A Provider subtype that adds no methods of its own.
 */
package o;

import javax.inject.Provider;

public interface ValueProvider<T> extends Provider<T>
{
}
