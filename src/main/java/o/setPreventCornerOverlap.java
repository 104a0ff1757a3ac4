package o;

/**
 * The "data" object of the setMinimumWidth response; its callers read no member of it.
 */
public final class setPreventCornerOverlap {
}
