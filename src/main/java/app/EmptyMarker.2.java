package app;

/**
 * Empty marker interface with no members or supertypes.
 */
public interface EmptyMarker {}
