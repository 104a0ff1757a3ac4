/*
 * Shows one of two child views built from a flow element, choosing between them by a toggle state.
 * The constructor builds both children through the factory and posts a layout pass. That pass
 * shows the child from index 1 while the toggle is active and the child from index 0 otherwise.
 * When the toggle starts inactive, the view subscribes to the registry under the toggle's key, and
 * each callback stores the new value and posts another pass.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import internal.ToggleRegistry;
import internal.ToggleState;
import o.CampaignPresenter;
import o.FlowElement;
import o.FlowStep;
import o.ViewUtils;
import sdk.FlowViewFactory;

public class DualMediaView extends FrameLayout {
    public View firstView, secondView;
    public double width, height;
    public ToggleState animation;

    public DualMediaView(Context context, FlowElement model, FlowStep details, CampaignPresenter.ActionListener eventTracker) {
        super(context);
        this.animation = model.toggleState;
        this.height = model.height;
        this.width = model.width;
        if (model.children.size() > 1) {
            // The order is reversed on purpose: index 1 becomes firstView, shown while active, and
            // index 0 becomes secondView, shown while inactive.
            this.firstView = FlowViewFactory.createView(context, model.children.get(1), details, eventTracker, false, false);
            this.secondView = FlowViewFactory.createView(context, model.children.get(0), details, eventTracker, false, false);
        }

        scheduleLayout();
        observeVisibility();
    }

    public static DualMediaView create(Context context, FlowElement model, FlowStep details, CampaignPresenter.ActionListener eventTracker) {
        // Callers must handle null here; the constructor alone would tolerate fewer children by
        // leaving both views null.
        if (model.children.size() < 2) {
            return null;
        }
        return new DualMediaView(context, model, details, eventTracker);
    }

    // Lays the views out on the main thread's next pass
    public final void scheduleLayout() {
        new Handler(Looper.getMainLooper()).post(this::layoutViews);
    }

    public final void observeVisibility() {
        if (animation != null && !animation.active) {
            ToggleRegistry.getInstance().observe(animation.key, this, this::applyVisibility);
        }
    }

    private void layoutViews() {
        if (animation != null) {
            // Clearing first keeps exactly one child attached after any number of toggles.
            removeAllViews();
            // Only positive sizes override this view's own params, so getLayoutParams() must
            // already be non-null when the posted pass runs.
            if(width > 0) getLayoutParams().width = (int) ViewUtils.dpToPx((float) width);
            if(height > 0) getLayoutParams().height = (int) ViewUtils.dpToPx((float) height);
            if (animation.active) {
                if (this.firstView != null) {
                    addView(firstView, new FrameLayout.LayoutParams((int) ViewUtils.dpToPx((float) width), (int) ViewUtils.dpToPx((float) height)));
                }
            } else {
                if (this.secondView != null) {
                    addView(secondView, new FrameLayout.LayoutParams((int) ViewUtils.dpToPx((float) width), (int) ViewUtils.dpToPx((float) height)));
                }
            }
        }
    }

    private void applyVisibility(boolean visible) {
        // The stored value is what the next posted pass reads to pick the child.
        animation.active = visible;
        scheduleLayout();
    }

}
