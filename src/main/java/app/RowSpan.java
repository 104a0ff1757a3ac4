/*
 * Declares a final, empty subclass of BaseRegion that adds no members.
 */
package app;

public final class RowSpan extends BaseRegion {
}
