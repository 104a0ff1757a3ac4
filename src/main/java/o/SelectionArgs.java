/*
 * Marker interface that adds nothing to BaseContract beyond a distinct type.
 */
package o;

public interface SelectionArgs extends BaseContract {
}
