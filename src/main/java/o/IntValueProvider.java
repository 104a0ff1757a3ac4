/*
 * Supplies a single int through getValue.
 */
package o;

public interface IntValueProvider {
    int getValue();
}
