package common;

/**
 * Marker type for what holds mipmaps; MipMapAware narrows it.
 */
public interface MipMapHolder {
}
