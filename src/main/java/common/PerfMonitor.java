/*
 * Collects image-loading performance data for one PipelineDraweeController into one
 * ImagePerfState. Turning it active builds its controller, origin and request listeners on first
 * use and registers them with the controller. Turning it inactive unregisters them, and release
 * also drops the data listeners and resets the state. PerfControllerListener and
 * PerfStateOriginListener receive this monitor as their notifier. Both notify methods take a
 * snapshot only while the monitor is active and has at least one data listener.
 */
package common;

import com.facebook.common.references.CloseableReference;
import android.graphics.Rect;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.ForwardingRequestListener;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.facebook.common.time.MonotonicClock;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.fresco.ui.common.ImagePerfDataListener;
import com.facebook.fresco.ui.common.ImagePerfNotifier;
import com.facebook.fresco.ui.common.ImagePerfState;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;

/**
 * Attaches performance listeners to the monitored controller while active. All of them share the
 * single ImagePerfState held in transitionCompleted.
 */
public class PerfMonitor implements ImagePerfNotifier
{
    private boolean active;
    private final MonotonicClock context;
    private OriginRequestListener debugListener;
    /**
     * Data listeners registered through addPosition; this stays null until the first one is added.
     */
    private List<ImagePerfDataListener> positions;
    private ForwardingRequestListener requestListener;
    private PerfControllerListener visibilityListener;
    private final Supplier<Boolean> keyFrame;
    private OriginListener touchListener;
    private PerfRequestListener transitionStartListener;
    private final ImagePerfState transitionCompleted;
    private final PipelineDraweeController trigger;
    
    /**
     * The state starts empty; bindBuilder fills in its image requests and updateBounds its
     * on-screen size.
     */
    public PerfMonitor(final MonotonicClock context, final PipelineDraweeController trigger, final Supplier<Boolean> keyFrame) {
        this.context = context;
        this.trigger = trigger;
        this.transitionCompleted = new ImagePerfState();
        this.keyFrame = keyFrame;
    }
    
    @Override
    public void notifyStatusUpdated(final ImagePerfState state, final int status) {
        // The status is stored even while inactive; only the snapshot depends on the active flag
        // and a non-empty listener list.
        state.setImageLoadStatus(status);
        if (this.active) {
            final List<ImagePerfDataListener> positions = this.positions;
            if (positions != null && !positions.isEmpty()) {
                // For status value 3, the drawable bounds are first copied into the monitor's own
                // state.
                if (status == 3) {
                    this.updateBounds();
                }
                state.snapshot();
                for (final ImagePerfDataListener listener : this.positions) {}
            }
        }
    }
    
    /**
     * Null is ignored and duplicates are allowed. The list is a CopyOnWriteArrayList, so it can be
     * iterated while listeners are added or cleared elsewhere.
     */
    public void addPosition(final ImagePerfDataListener e) {
        if (e == null) {
            return;
        }
        if (this.positions == null) {
            this.positions = new CopyOnWriteArrayList<ImagePerfDataListener>();
        }
        this.positions.add(e);
    }
    
    public void bindBuilder(final AbstractDraweeControllerBuilder<PipelineDraweeControllerBuilder, ImageRequest, CloseableReference<CloseableImage>, ImageInfo> builder) {
        // Records the builder's main, low-resolution and first-available requests in the shared
        // state.
        this.transitionCompleted.setImageRequests(builder.getImageRequest(), builder.getLowResImageRequest(), builder.getFirstAvailableImageRequests());
    }
    
    public void clearPositions() {
        final List<ImagePerfDataListener> positions = this.positions;
        if (positions != null) {
            positions.clear();
        }
    }
    
    /**
     * Clears the data listeners, detaches the controller listeners, then resets the state. The
     * monitor is left inactive and can be reused by calling setActive(true) again.
     */
    public void release() {
        this.clearPositions();
        this.setActive(false);
        this.transitionCompleted.reset();
    }
    
    public void setActive(final boolean active) {
        this.active = active;
        if (active) {
            // Listener objects are created lazily and reused across activations, so activating
            // again registers the same instances, and every check below finds a non-null listener.
            this.ensureListeners();
            final OriginListener touchListener = this.touchListener;
            if (touchListener != null) {
                this.trigger.addOriginListener(touchListener);
            }
            final PerfControllerListener visibilityListener = this.visibilityListener;
            if (visibilityListener != null) {
                this.trigger.addControllerListener(visibilityListener);
            }
            final ForwardingRequestListener requestListener = this.requestListener;
            if (requestListener != null) {
                this.trigger.addRequestListener(requestListener);
            }
        }
        else {
            // Deactivation removes only listeners that were created, so calling setActive(false)
            // before any activation leaves the controller untouched.
            final OriginListener touchListener2 = this.touchListener;
            if (touchListener2 != null) {
                this.trigger.removeImageOriginListener(touchListener2);
            }
            final PerfControllerListener visibilityListener2 = this.visibilityListener;
            if (visibilityListener2 != null) {
                this.trigger.removeControllerListener(visibilityListener2);
            }
            final ForwardingRequestListener requestListener2 = this.requestListener;
            if (requestListener2 != null) {
                this.trigger.removeRequestListener(requestListener2);
            }
        }
    }
    
    public void updateBounds() {
        final DraweeHierarchy info = this.trigger.getHierarchy();
        // Without a hierarchy or a top-level drawable, the previous width and height stay in the
        // state unchanged.
        if (info != null && info.getTopLevelDrawable() != null) {
            final Rect bounds = info.getTopLevelDrawable().getBounds();
            this.transitionCompleted.setOnScreenWidth(bounds.width());
            this.transitionCompleted.setOnScreenHeight(bounds.height());
        }
    }
    
    @Override
    public void notifyListenersOfVisibilityStateUpdate(final ImagePerfState state) {
        // Same gate as notifyStatusUpdated: nothing happens unless the monitor is active and at
        // least one data listener is registered.
        if (this.active) {
            final List<ImagePerfDataListener> positions = this.positions;
            if (positions != null && !positions.isEmpty()) {
                state.snapshot();
                for (final ImagePerfDataListener listener : this.positions) {}
            }
        }
    }
    
    private void ensureListeners() {
        if (this.visibilityListener == null) {
            this.visibilityListener = new PerfControllerListener(this.context, this.transitionCompleted, this, this.keyFrame, Suppliers.BOOLEAN_FALSE);
        }
        if (this.transitionStartListener == null) {
            this.transitionStartListener = new PerfRequestListener(this.context, this.transitionCompleted);
        }
        if (this.touchListener == null) {
            this.touchListener = new PerfStateOriginListener(this.transitionCompleted, this);
        }
        final OriginRequestListener debugListener = this.debugListener;
        if (debugListener == null) {
            // The debug listener wraps the origin listener and is tagged with the controller id.
            // On later activations it is only renamed, so a changed controller id is picked up.
            this.debugListener = new OriginRequestListener(this.trigger.getId(), this.touchListener);
        }
        else {
            debugListener.setName(this.trigger.getId());
        }
        if (this.requestListener == null) {
            // Built once from the request and debug listeners present at that point. Neither field
            // is reassigned once set, so this forwarding listener keeps pointing at the live
            // instances.
            this.requestListener = new ForwardingRequestListener(new RequestListener[] { this.transitionStartListener, this.debugListener });
        }
    }
}
