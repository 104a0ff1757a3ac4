package app;

/**
 * Base of the region types (RowSpan); it has no members.
 */
public class BaseRegion {
}
