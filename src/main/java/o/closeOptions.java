/*
 * Declares a marker interface that adds no members to those inherited from Callback.
 */
package o;

public interface closeOptions extends Callback {
}
