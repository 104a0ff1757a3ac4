package o;

/**
 * Sort specification, handed to AnimatedVisibilityListener.
 */
public class SortSpec {
}
