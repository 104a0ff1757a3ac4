/*
 * Deprecated interface combining FastSafeIterableMap and ArchTaskExecutorCallback without adding
 * members.
 */
package o;

@Deprecated
public interface ArchTaskExecutorListener extends FastSafeIterableMap, ArchTaskExecutorCallback {}
