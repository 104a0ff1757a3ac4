/*
 * Declares no methods, so implementing it only tags a type.
 */
package common;

public interface Marker {
}
