package o;

/**
 * Result of a comparison, handed to AnimatedVisibilityListener.
 */
public class ComparisonResult {
}
