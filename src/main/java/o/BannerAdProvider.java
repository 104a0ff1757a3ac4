/*
 * Declares what a banner ad source must offer, each step tied to an Activity: setup with a
 * breadcrumb, prefetching a list of items, loading one banner by id and size, and building its
 * view.
 */
package o;

import android.app.Activity;
import android.view.View;

import java.util.List;

public interface BannerAdProvider
{

    public View createView(final Activity activity, final String src, final String id, final BannerAdListener listener);

    public void load(
        final Activity activity,
        final String id,
        final String bannerSize,
        final BannerAdListener listener,
        final BannerAdItem item
    );

    public void prefetch(final Activity activity, final List<BannerPrefetchItem> items, final BannerPrefetchCallback item);

    public void setup(final Activity activity, final BannerBreadcrumb breadcrub);
}
