/*
 * Adds no members, so any Labeled value is also a BaseType.
 */
package o;

public interface Labeled extends BaseType {
}
