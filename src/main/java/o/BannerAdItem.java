package o;

/**
 * The item a position (a banner ad provider) loads; its callers read no member of it.
 */
public interface BannerAdItem {
}
