/*
 * Shows widget content in a bottom sheet dialog. The constructor inflates a fixed layout and
 * registers a cancel listener that routes through onDismissed to notifyDismissed. create then
 * stores the config and callback, asks WidgetViewFactory for the content view and attaches it into
 * the layout's ll_dialog_layout container. The stored config must be set before attachContent or
 * any cancel, since both read it.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.dream11Pro.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Modal Layout
 */
public class ModalDialog extends BottomSheetDialog {
    public WidgetContract.Callback callback;
    public WidgetConfig transition;

    public static ModalDialog create(
            final Activity activity,
            final WidgetConfig model,
            WidgetContract.Callback callback) {
        final ModalDialog dialog = new ModalDialog(activity);
        dialog.setTransition(model);
        dialog.setCallback(callback);
        final View view = WidgetViewFactory.createView(activity, model, callback);
        // A null view means there is nothing to show, so the caller gets null instead of an empty
        // dialog.
        if (view == null) {
            return null;
        }
        dialog.attachContent(view);
        return dialog;
    }

    public ModalDialog(final Context context) {
        super(
                context,
                R.style.plotline_modal_transparent);
        final android.view.View controlView =
                LayoutInflater.from(context).inflate(R.layout.plotline_dialog_layout, null);
        this.setContentView(controlView);

        this.setOnCancelListener(new ModalCancelListener(this));
    }

    /**
     * Reports the dismissal of the modal to the callback.
     */
    private void notifyDismissed() {
        // The event carries the widget id, four nulls and the flags false and true; transition
        // must be set whenever a callback is.
        final WidgetContract.Callback callback = this.callback;
        if (callback != null) {
            callback.onEvent(this.transition.widgetId, null, null, null, null, false, true);
        }
    }

    public void setTransition(final WidgetConfig model) {
        this.transition = model;
    }

    public void setCallback(WidgetContract.Callback callback) {
        this.callback = callback;
    }

    /**
     * Any exception from dismiss is printed and swallowed. Plain dismiss does not run the cancel
     * listener, so no dismissal event is reported this way.
     */
    public void dismissSafely() {
        try {
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void attachContent(final View view) {
        // The container comes from the layout the constructor set as content.
        final LinearLayout root = findViewById(R.id.ll_dialog_layout);
        if (this.transition == null) {
            this.dismissSafely();
        } else {
            // setting up background color
            if (Strings.isNotEmpty(this.transition.layout.style.backgroundColor)) {
                root.setBackgroundColor(Color.parseColor(this.transition.layout.style.backgroundColor));
            }
            // setting up background corner radius
            if (this.transition.layout.style.cornerRadius.intValue() != 0
                    && Strings.isNotEmpty(this.transition.layout.style.backgroundColor)) {
                final float px = Dimensions
                        .dpToPx((float) this.transition.layout.style.cornerRadius.intValue());
                // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two top corners round. For example, a cornerRadius of
                // 16 gives dpToPx(16) on those two and 0 below. The shape replaces the plain color
                // set above and paints with that same color, which is why it also needs one.
                final float[] outerR = {px, px, px, px, 0, 0, 0, 0};
                final ShapeDrawable shapeDrawable =
                        new ShapeDrawable(new RoundRectShape(outerR, null, null));
                shapeDrawable.getPaint()
                        .setColor(Color.parseColor(this.transition.layout.style.backgroundColor));
                root.setBackground(shapeDrawable);
            }
            // adding the custom view to the container
            root.addView(view);
            // setting up the sheet state and, in landscape, its height
            try {
                // Exceptions from the sheet behavior are printed, so the content added above stays
                // in place even if this step fails.
                this.getBehavior().setState(3);
                if (this.getContext().getResources().getConfiguration().orientation == 2) {
                    final int height = (int) Dimensions
                            .dpToPx((float) this.transition.layout.landscapeHeight.intValue());
                    this.getBehavior().setPeekHeight(height);
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static entry ModalCancelListener uses to reach the private notifyDismissed.
     */
    public static void onDismissed(ModalDialog dialog) {
        dialog.notifyDismissed();
    }
}
