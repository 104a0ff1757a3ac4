/*
 * A CloseableReference whose clone returns the same object and whose close does nothing, so the
 * resource it holds is released only when the garbage collector finalizes it. finalize logs a
 * warning with identity hashes and the value's class name, then releases the resource.
 */
package o

import com.facebook.common.references.CloseableReference
import com.facebook.common.references.ResourceReleaser
import com.facebook.common.logging.FLog

open class FinalizingCloseableReference<T>
internal constructor(
    value: T,
    referenceCountTracker: ResourceReleaser<T>,
    optionalLeakHandler: CloseableReference.LeakHandler?,
    stacktrace: Throwable?
) : CloseableReference<T>(value, referenceCountTracker, optionalLeakHandler, stacktrace) {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any = cloneReference()

    override fun cloneReference(): CloseableReference<T> = this

    override fun close() = Unit

    protected fun finalize() {
        try {
            // Nothing is logged or released if the reference is already marked closed.
            if (synchronized(this) { isClosed }) return
            val value = this.resource.get()
            FLog.w(
                "FinalizerCloseableReference",
                "Finalized without closing: %x %x (type = %s)",
                System.identityHashCode(this),
                System.identityHashCode(this.resource),
                if (value == null) null else value.javaClass.name
            )
            this.resource.release()
        } finally {
            // The superclass finalizer runs even when logging or release throws.
            super.finalize()
        }
    }
}
