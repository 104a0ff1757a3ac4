/*
 * Single-method test of whether a given object matches; implementers define the rule.
 */
package o;

public interface ValueMatcher {

  boolean matches(Object value);

}
