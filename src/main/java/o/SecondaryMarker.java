/*
 * Declares no members; it only adds CommonMarker as a supertype.
 */
package o;

public interface SecondaryMarker extends CommonMarker {
}
