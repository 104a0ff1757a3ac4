/*
 * Generic Provider subtype that adds no methods of its own.
 */
package o;

import javax.inject.Provider;

public interface ProviderType<T> extends Provider<T> {
}
