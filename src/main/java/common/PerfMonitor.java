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

/**
 * Attaches performance listeners to the monitored controller while active. All of them share the
 * single PerfState held in transitionCompleted.
 */
public class PerfMonitor implements PerfNotifier
{
    private boolean active;
    private final Clock context;
    private OriginRequestListener debugListener;
    private List<PerfDataListener> positions;
    private ForwardingRequestListener requestListener;
    private PerfControllerListener visibilityListener;
    private final ValueSupplier<Boolean> keyFrame;
    private OriginListener touchListener;
    private PerfRequestListener transitionStartListener;
    private final PerfState transitionCompleted;
    private final MonitoredController trigger;
    
    public PerfMonitor(final Clock context, final MonitoredController trigger, final ValueSupplier<Boolean> keyFrame) {
        this.context = context;
        this.trigger = trigger;
        this.transitionCompleted = new PerfState();
        this.keyFrame = keyFrame;
    }
    
    @Override
    public void onStatusChanged(final PerfState state, final int status) {
        state.setLoadStatus(status);
        if (this.active) {
            final List<PerfDataListener> positions = this.positions;
            if (positions != null && !positions.isEmpty()) {
                // Bounds are refreshed only on status 3, and only when listeners are present.
                if (status == 3) {
                    this.updateBounds();
                }
                state.snapshot();
                for (final PerfDataListener listener : this.positions) {}
            }
        }
    }
    
    /**
     * Nulls are ignored and duplicates are kept. The copy-on-write list is created on first use,
     * so iteration tolerates adds and removes made at the same time.
     */
    public void addPosition(final PerfDataListener e) {
        if (e == null) {
            return;
        }
        if (this.positions == null) {
            this.positions = new CopyOnWriteArrayList<PerfDataListener>();
        }
        this.positions.add(e);
    }
    
    public void bindBuilder(final AbstractDraweeControllerBuilder<PipelineControllerBuilder, ImageRequest, CloseableReference<CloseableImage>, ImageInfo> builder) {
        this.transitionCompleted.setImageRequests(builder.getImageRequest(), builder.getLowResImageRequest(), builder.getFirstAvailableImageRequests());
    }
    
    public void clearPositions() {
        final List<PerfDataListener> positions = this.positions;
        if (positions != null) {
            positions.clear();
        }
    }
    
    /**
     * Detaches the listeners before resetting the shared state. The listener objects are kept, so
     * setActive(true) can attach them again.
     */
    public void release() {
        this.clearPositions();
        this.setActive(false);
        this.transitionCompleted.reset();
    }
    
    /**
     * Turning off before the first activation removes nothing, because listeners are only created
     * on activation. Each activation adds the same listener objects again.
     */
    public void setActive(final boolean active) {
        this.active = active;
        if (active) {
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
            final OriginListener touchListener2 = this.touchListener;
            if (touchListener2 != null) {
                this.trigger.removeOriginListener(touchListener2);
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
    
    /**
     * Left unchanged when the controller has no hierarchy info or no top drawable.
     */
    public void updateBounds() {
        final HierarchyInfo info = this.trigger.getInfo();
        if (info != null && info.getTopDrawable() != null) {
            final Rect bounds = info.getTopDrawable().getBounds();
            this.transitionCompleted.setWidth(bounds.width());
            this.transitionCompleted.setHeight(bounds.height());
        }
    }
    
    @Override
    public void onVisibilityChanged(final PerfState state) {
        if (this.active) {
            final List<PerfDataListener> positions = this.positions;
            if (positions != null && !positions.isEmpty()) {
                state.snapshot();
                for (final PerfDataListener listener : this.positions) {}
            }
        }
    }
    
    /**
     * Creation order matters. The origin listener must exist before the debug listener that wraps
     * it, and both request listeners before the forwarding one. Each listener is made once; only
     * the debug listener's name is refreshed on each activation.
     */
    private void ensureListeners() {
        if (this.visibilityListener == null) {
            this.visibilityListener = new PerfControllerListener(this.context, this.transitionCompleted, this, this.keyFrame, ValueSuppliers.DEFAULT);
        }
        if (this.transitionStartListener == null) {
            this.transitionStartListener = new PerfRequestListener(this.context, this.transitionCompleted);
        }
        if (this.touchListener == null) {
            this.touchListener = new PerfStateOriginListener(this.transitionCompleted, this);
        }
        final OriginRequestListener debugListener = this.debugListener;
        if (debugListener == null) {
            this.debugListener = new OriginRequestListener(this.trigger.getName(), this.touchListener);
        }
        else {
            debugListener.setName(this.trigger.getName());
        }
        if (this.requestListener == null) {
            // Created once, it keeps the first request and debug listeners, and those are never
            // replaced.
            this.requestListener = new ForwardingRequestListener(new RequestListener[] { this.transitionStartListener, this.debugListener });
        }
    }
}
