/*
 * Supplies a single boolean value on demand through one method.
 */
package shared;

public interface BooleanProvider {
  boolean getValue();
}
