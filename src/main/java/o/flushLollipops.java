package o;

/**
 * A recommended profile as RecommendedProfileValidator validates it; its callers read no member of it.
 */
public interface flushLollipops {
}
