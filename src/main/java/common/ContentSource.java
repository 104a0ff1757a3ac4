package common;

/**
 * Marker type for a source of content; BodyProvider narrows it.
 */
public interface ContentSource {
}
