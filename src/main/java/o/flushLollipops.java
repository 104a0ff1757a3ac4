package o;

/**
 * A recommended profile as popOutdatedAttrHolders validates it; its callers read no member of it.
 */
public interface flushLollipops {
}
