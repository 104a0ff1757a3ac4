/*
 * Glide Transformation that chains several transformations, feeding each one's output into the
 * next and returning the last result. Intermediate resources are recycled as soon as the next step
 * has replaced them, but the caller's input and the final output are left alone. Equality, hashing
 * and the disk cache key are all derived from the ordered list of wrapped transformations, so two
 * instances with the same transformations in the same order share cache entries.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T>  {
    private final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // Rejects an empty varargs call up front so transform always has at least one step and
        // never just returns its input.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // The list wraps the caller's array directly rather than copying it.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        // previous starts as the caller's resource so the first iteration can tell the input apart
        // from intermediates.
        Resource<T> previous = resource;
        for (Transformation<T> transformation : this.transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Recycles the prior result only if it is neither the original input, which the caller
            // owns, nor the same object the current step returned. Example with steps a, b, c on
            // input r: a yields r1 and r is kept; b yields r2 and r1 is recycled; c yields r3 and
            // r2 is recycled. If b had returned r1 unchanged, r1 would be kept.
            if (!(previous == null || previous.equals(resource) || previous.equals(transformed))) {
                previous.recycle();
            }
            previous = transformed;
        }
        // The final result is never recycled here; the caller takes ownership of it.
        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            // Intrinsics and hash follow list order, so [a, b] and [b, a] count as different
            // transformations.
            return this.transformations.equals(((MultiTransformation) o).transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Delegates to the list hash so that instances that are equal by list equality also hash
        // alike.
        return this.transformations.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each transformation writes its own key bytes into the digest in list order, so
        // reordering the steps yields a different disk cache key.
        for (Transformation<T> transformation : this.transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
