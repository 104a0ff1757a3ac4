package o;

/**
 * What NativeTypefaceSource provides, a new one on each call; its callers read no member of it.
 */
public final class NativeTypeface {
}
