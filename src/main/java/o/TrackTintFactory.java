package o;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide factory that makes every request manager an AppImageRequests.
 */
public final class TrackTintFactory implements ImageManagerRetriever.Factory {
    @Override
    public ImageRequestManager build(Glide glide, ImageLifecycle lifecycle, ManagerTreeNode treeNode, Context context) {
        return new AppImageRequests(glide, lifecycle, treeNode, context);
    }
}
