/*
 * Marker interface that adds nothing of its own to ParentInterface.
 */
package o;

public interface ChildInterface extends ParentInterface {
}
