/*
 * Glide request-manager factory that makes the retriever hand out AppImageRequests instances, so
 * image loads go through that RequestManager subclass with Glide's own lifecycle and tree node.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class TrackTintFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new AppImageRequests(glide, lifecycle, treeNode, context);
    }
}
