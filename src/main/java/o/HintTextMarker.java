/*
 * Declares an empty marker interface; implementing it only tags a type.
 */
package o;

public interface HintTextMarker {
}
