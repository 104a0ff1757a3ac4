/*
 * Marker subtype of ContentSource; it adds no members.
 */
package common;

public interface BodyProvider extends ContentSource {
}
