/*
 * Generic supplier whose get returns a value of type T on demand.
 */
package o;

public interface ValueProvider<T> {
  T get();
}
