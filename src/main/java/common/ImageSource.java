/*
 * Marker subtype of ImageSourceBase; it adds no members.
 */
package common;

public interface ImageSource extends ImageSourceBase {
}
