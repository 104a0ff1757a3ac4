package app;

/**
 * Marker subtype of Marker that adds no members.
 */
public interface SubMarker extends Marker {}
