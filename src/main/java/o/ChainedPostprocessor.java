/*
 * Combines several Fresco postprocessors into one that runs them in list order, each stage taking
 * the previous stage's bitmap as input. create returns null for an empty list and the single
 * element for a one-item list, so a chain always has at least two stages. Its name joins the
 * stages' names and its cache key bundles their keys, so a different chain yields a different
 * cache entry.
 */
package o;

import android.graphics.Bitmap;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;
import com.facebook.common.references.CloseableReference;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;

import java.util.LinkedList;
import java.util.List;

public class ChainedPostprocessor implements Postprocessor {
    private final List<Postprocessor> postprocessors;

    public static Postprocessor create(List<Postprocessor> postprocessors) {
        int size = postprocessors.size();
        if (size == 0) {
            return null;
        }
        if (size != 1) {
            return new ChainedPostprocessor(postprocessors);
        }
        return postprocessors.get(0);
    }

    private ChainedPostprocessor(List<Postprocessor> postprocessors) {
        // The list is copied, so later changes to the caller's list do not alter the chain.
        this.postprocessors = new LinkedList<>(postprocessors);
    }

    @Override // com.facebook.imagepipeline.request.Postprocessor
    public String getName() {
        StringBuilder sb = new StringBuilder();
        for (Postprocessor p : this.postprocessors) {
            // Commas go only between names: for stages named A and B the result is
            // "MultiPostProcessor (A,B)".
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(p.getName());
        }
        sb.insert(0, "MultiPostProcessor (");
        return sb.append(")").toString();
    }

    @Override // com.facebook.imagepipeline.request.Postprocessor
    public CacheKey getPostprocessorCacheKey() {
        LinkedList<CacheKey> cacheKeys = new LinkedList<>();
        for (Postprocessor p : this.postprocessors) {
            // push adds at the head, so keys end up in reverse stage order: stages A, B, C give
            // keys C, B, A.
            cacheKeys.push(p.getPostprocessorCacheKey());
        }
        return new MultiCacheKey(cacheKeys);
    }

    @Override // com.facebook.imagepipeline.request.Postprocessor
    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        CloseableReference<Bitmap> lastRef = null;
        try {
            CloseableReference<Bitmap> prevRef = null;
            for (Postprocessor p : this.postprocessors) {
                if (prevRef != null) {
                    // From the second stage on, the input is the bitmap held by the previous
                    // stage's reference instead of the original source.
                    sourceBitmap = prevRef.get();
                }
                lastRef = p.process(sourceBitmap, bitmapFactory);
                CloseableReference.closeSafely(prevRef);
                // prevRef keeps the bitmap alive for the next stage and is closed once that stage
                // has produced its result; the final one is closed in finally through lastRef.
                prevRef = lastRef;
            }
            // Only create reaches the constructor, so at least two stages ran and lastRef is set.
            // The caller gets its own clone, and the loop's reference is closed in finally, which
            // also runs if a stage throws.
            return lastRef.clone();
        } finally {
            CloseableReference.closeSafely(lastRef);
        }
    }
}
