package common;

/**
 * Marker type for a source of images; ImageSource narrows it.
 */
public interface ImageSourceBase {
}
