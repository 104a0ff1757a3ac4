package o;

/**
 * The prefetch callback of a position (a banner ad provider); its callers read no member of it.
 */
public interface BannerPrefetchCallback {
}
