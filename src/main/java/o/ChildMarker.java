/*
 * Declares no members; it only adds ParentMarker as a supertype.
 */
package o;

public interface ChildMarker extends ParentMarker {
}
