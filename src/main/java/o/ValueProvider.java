/*
 * Minimal contract for any object that exposes one untyped value.
 */
package o;

public interface ValueProvider {
  Object getValue();
}
