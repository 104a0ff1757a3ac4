package o;

/**
 * The breadcrumb a position (a banner ad provider) is set up with; its callers read no member of it.
 */
public interface BannerBreadcrumb {
}
