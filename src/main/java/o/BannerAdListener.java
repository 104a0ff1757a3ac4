package o;

/**
 * The listener that a position (a banner ad provider) hands its created or loaded view's events to; its callers read no member of it.
 */
public interface BannerAdListener {
}
