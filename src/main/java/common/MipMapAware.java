/*
 * Marker interface extending MipMapHolder that declares no methods of its own.
 */
package common;

public interface MipMapAware extends MipMapHolder {
}
