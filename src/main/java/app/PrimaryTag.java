package app;

/**
 * Marker subtype of Tag that adds no members.
 */
public interface PrimaryTag extends Tag {}
