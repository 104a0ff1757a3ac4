package o;

/**
 * One item of a position's (a banner ad provider's) prefetch list; its callers read no member of it.
 */
public interface BannerPrefetchItem {
}
