/*
 * A Flow that can be fused with a coroutine context, a buffer capacity and an overflow policy.
 * DefaultImpls supplies Kotlin-style default arguments for fuse.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface DataBindingUtil<T> extends Flow<T> {

    Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow bufferOverflow);

    public static final class DefaultImpls {
        // Each set bit of mask replaces the matching argument with its default value.
        public static Flow fuseDefaults(DataBindingUtil util, CoroutineContext context,
                                              int capacity, BufferOverflow bufferOverflow, int mask, Object obj) {
            // For example, mask 3 calls fuse(EmptyCoroutineContext.INSTANCE, -3, bufferOverflow),
            // and mask 0 passes all three arguments through unchanged.
            if (obj == null) {
                return util.fuse((mask & 1) != 0 ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
            }
            // A non-null obj takes this path, so only a null obj ever reaches fuse.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
        }
    }
}
