package o;

/**
 * Typeface helper that AssetTypefaceSource provides, a new one per call.
 */
public class TypefaceHelper {
}
