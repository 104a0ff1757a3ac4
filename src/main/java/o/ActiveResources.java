/*
 * Tracks the engine resources currently in use, keyed by Key, through weak references that share
 * one reference queue. activate and deactivate replace or drop entries under this object's lock,
 * and get returns the live resource or removes the entry once its holder has been collected. One
 * background task, started by the constructor, blocks on the queue and passes each collected
 * reference to cleanupActiveResource. When that reference was cacheable and kept its Resource, the
 * Resource is wrapped in a new EngineResource and handed to the listener through
 * onResourceReleased, so the listener has to be set before such a report is made.
 */
package o;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.EngineResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class ActiveResources {
    /**
     * Read and written only inside synchronized (this) in the methods shown; at most one reference
     * is stored per key.
     */
    final Map<Key, ResourceWeakReference> activeResources = new HashMap();
    private volatile CleanupListener cleanupListener;
    private final boolean isActiveResourceRetentionAllowed;
    private volatile boolean isShutdown;
    private EngineResource.ResourceListener listener;
    private final ReferenceQueue<EngineResource<?>> referenceQueue;

    interface CleanupListener {
    }

    /**
     * Weak reference to the EngineResource holder that also keeps a strong reference to the
     * holder's Resource, so that the Resource outlives the holder and can be reported after the
     * holder is collected.
     */
    static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        final boolean isCacheable;
        final Key key;
        Resource<?> resource;

        ResourceWeakReference(Key key, EngineResource<?> holder, ReferenceQueue<? super EngineResource<?>> queue, boolean isActiveResourceRetentionAllowed) {
            super(holder, queue);
            this.key = Preconditions.checkNotNull(key);
            // For example, a cacheable holder with retention allowed keeps its Resource here; if
            // either flag is false the field is null, and cleanup of this reference reports
            // nothing.
            this.resource = (holder.isMemoryCacheable() && isActiveResourceRetentionAllowed) ? Preconditions.checkNotNull(holder.getResource()) : null;
            this.isCacheable = holder.isMemoryCacheable();
        }

        /**
         * clear() does not enqueue the reference, and with resource null any later cleanup of it
         * only removes the map entry.
         */
        void release() {
            this.resource = null;
            clear();
        }
    }

    ActiveResources(boolean isActiveResourceRetentionAllowed) {
        // The default executor runs the monitor loop on a single thread named
        // glide-active-resources, at the priority set by PriorityRunnable.
        this(isActiveResourceRetentionAllowed, Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                return new Thread(new PriorityRunnable(r), "glide-active-resources");
            }
        }));
    }

    ActiveResources(boolean isActiveResourceRetentionAllowed, Executor monitorClearedResourcesExecutor) {
        this.referenceQueue = new ReferenceQueue();
        this.isActiveResourceRetentionAllowed = isActiveResourceRetentionAllowed;
        final ActiveResources self = this;
        // cleanupReferences loops until isShutdown is set, so this task holds its thread that
        // long; an executor that runs tasks inline would block the constructor here.
        monitorClearedResourcesExecutor.execute(new Runnable() {
            @Override
            public void run() {
                self.cleanupReferences();
            }
        });
    }

    void setResourceListener(EngineResource.ResourceListener listener) {
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }

    /**
     * A second activate for the same key replaces the entry and releases the old reference, so the
     * old one is not reported to the listener later.
     */
    void activate(Key key, EngineResource<?> resource) {
        synchronized (this) {
            ResourceWeakReference toPut = new ResourceWeakReference(key, resource, this.referenceQueue, this.isActiveResourceRetentionAllowed);
            ResourceWeakReference removed = this.activeResources.put(key, toPut);
            if (removed != null) {
                removed.release();
            }
        }
    }

    void deactivate(Key key) {
        synchronized (this) {
            ResourceWeakReference removed = this.activeResources.remove(key);
            if (removed != null) {
                removed.release();
            }
        }
    }

    /**
     * Returns null both when there is no entry and when the holder has been collected; in the
     * second case the entry is cleaned up right away, while the lock is still held.
     */
    EngineResource<?> get(Key key) {
        synchronized (this) {
            ResourceWeakReference activeRef = this.activeResources.get(key);
            if (activeRef == null) {
                return null;
            }
            EngineResource<?> active = activeRef.get();
            if (active == null) {
                cleanupActiveResource(activeRef);
            }
            return active;
        }
    }

    void cleanupActiveResource(ResourceWeakReference ref) {
        synchronized (this) {
            this.activeResources.remove(ref.key);
            // References that were not cacheable or kept no Resource are only dropped from the
            // map.
            if (!ref.isCacheable || ref.resource == null) {
                return;
            }
        }
        // Built outside the lock from the kept Resource, with the same key and this class's
        // listener.
        EngineResource<?> newResource = new EngineResource(ref.resource, true, false, ref.key, this.listener);
        this.listener.onResourceReleased(ref.key, newResource);
    }

    void cleanupReferences() {
        while (!this.isShutdown) {
            try {
                // remove() blocks until the garbage collector enqueues a reference; only
                // ResourceWeakReference instances are registered with this queue, so the cast
                // holds.
                ResourceWeakReference ref = (ResourceWeakReference) this.referenceQueue.remove();
                cleanupActiveResource(ref);
                CleanupListener current = this.cleanupListener;
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop keeps running while isShutdown is false.
                Thread.currentThread().interrupt();
            }
        }
    }
}
