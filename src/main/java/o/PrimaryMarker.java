/*
 * Declares no members; it only adds CommonMarker as its supertype.
 */
package o;

public interface PrimaryMarker extends CommonMarker {
}
