/*
 * Shows a campaign full screen using static state: show stores the campaign and event listener,
 * and onCreate builds the views from them. setupViews builds the main content and an optional
 * second element. The main content is a full-page view for FULLPAGEMODAL, otherwise the first
 * element. It wraps the content in a scroll view inside a frame with an optional background image,
 * overlays the second element and a close button, and then sets the result as the content view. A
 * weak static reference to the running instance backs isShowing and dismiss, and onDestroy clears
 * it only when it still points to that instance.
 */
package so.plotline.insights.FlowViews.FullPageDialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import o.BackgroundConfig;
import o.Campaign;
import o.CloseButtonSpec;
import o.ColorUtils;
import o.ElementSpec;
import o.R;
import o.StepCallbacks;
import o.ViewFactory;
import o.ViewUtils;

// This is an Activity which shows a transition like a Dialog.

public class FlowActivity extends Activity {
    /**
     * Weak, so this static field does not keep a finished activity from being collected.
     */
    public static WeakReference<FlowActivity> instance;
    /**
     * Set by show and read when the activity is created; setupViews builds nothing while it is
     * null.
     */
    public static Campaign modal;
    public static StepCallbacks.Listener listener;
    public View content, innerView;
    public FrameLayout contentFrame;
    public ElementSpec mainSpec, innerSpec;


    public static boolean isShowing() {
        // Checks only that the reference is set, not that its activity is still alive.
        return instance != null;
    }

    public static void show(Campaign trans, StepCallbacks.Listener config) {
        modal = trans;
        listener = config;
    }

    /**
     * Finishes the referenced activity if it is still alive; any exception is printed rather than
     * thrown.
     */
    public static void dismiss() {
        try {
            FlowActivity current = instance == null ? null : instance.get();
            if (current != null) {
                current.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the root layout with its background and builds contentFrame as a side effect, with
     * the scrolling content inside it. The returned layout does not yet contain contentFrame;
     * setupViews adds it after the overlays. Returns null after dismissing when there is no
     * campaign, or on any exception.
     */
    public LinearLayout createLayout() {
        try {
            LinearLayout layout = new LinearLayout(this);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (modal != null) {
                if (ColorUtils.isValidColor(modal.config.background.color)) {
                    layout.setBackgroundColor(Color.parseColor(modal.config.background.color));

                }

                // A nonzero corner radius replaces the plain background set above, reusing
                // backgroundColor; it is applied only when the colour is valid.
                if (modal.config.background.radius != 0) {
                    float radius = ViewUtils.dpToPx(modal.config.background.radius);
                    float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};  // only the top left and top right corners are rounded
                    ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(radii, null, null));
                    if (ColorUtils.isValidColor(modal.config.background.color)) {
                        shape.getPaint().setColor(Color.parseColor(modal.config.background.color));
                        layout.setBackground(shape);
                    }
                }

                ScrollView scroller = new ScrollView(this);
                // fillViewport stretches short content to the full height of the scroll view.
                scroller.setFillViewport(true);
                scroller.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // content must already be built by setupViews at this point.
                scroller.addView(content);

                contentFrame = new FrameLayout(this);
                contentFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Add background image if provided
                if (!modal.config.background.getImageSource().isEmpty()) {
                    BackgroundConfig cont = modal.config.background;
                    ImageView.ScaleType scaleType = ViewUtils.toScaleType(cont);
                    ViewUtils.loadMediaIntoLayout(this, contentFrame, cont.imageUrl, scaleType, cont.imageOptions);
                }

                contentFrame.addView(scroller);
                return layout;
            } else dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void addInnerView() {
        try {
            if (innerView != null) {
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Combines a horizontal and a vertical gravity into one value for the frame.
                params1.gravity = ViewFactory.toGravity(innerSpec.alignX) | ViewFactory.toGravity(innerSpec.alignY);
                // The margins array is ordered top, right, bottom, left; {8,16,0,4} gives left
                // 4dp, top 8dp, right 16dp and bottom 0.
                params1.setMargins((int) ViewUtils.dpToPx(innerSpec.margins[3]), (int) ViewUtils.dpToPx(innerSpec.margins[0]), (int) ViewUtils.dpToPx(innerSpec.margins[1]), (int) ViewUtils.dpToPx(innerSpec.margins[2]));
                contentFrame.addView(innerView, params1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters. content must exist before createLayout puts it in the scroller. The
     * overlays need the contentFrame that createLayout builds. Adding them after the scroller
     * draws them above it.
     */
    public void setupViews() {
        if (modal == null) return;

        mainSpec = modal.config.elements.get(0);
        if (modal.config.elements.size() > 1) {
            innerSpec = modal.config.elements.get(1);
        }
        if (innerSpec != null) {
            innerView = ViewFactory.createElementView(new ContextThemeWrapper(this, R.style.plotline_modal), innerSpec, modal, listener, false);
        }

        // Objects.equals avoids a failure when displayType is null.
        if (Objects.equals(modal.displayType, "FULLPAGEMODAL")) {
            content = ViewFactory.createFullPageView(this, modal, listener);
        }
        else {
            content = ViewFactory.createElementView(new ContextThemeWrapper(this, R.style.plotline_modal), mainSpec, modal, listener, false);
        }

        if (content == null) {
            dismiss();
            return;
        }

        LinearLayout layout = createLayout();

        // A null layout means createLayout failed or dismissed already, so the activity is
        // dismissed without a content view.
        if (layout == null) {
            dismiss();
            return;
        }

        addInnerView();
        addCloseButton();
        // contentFrame is attached to the root only after all its children are in place.
        layout.addView(contentFrame);
        addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addCloseButton() {
        try {
            CloseButtonSpec closeButtonSpec = modal.config.closeButton;
            int closeButtonSize = (int) ViewUtils.dpToPx(closeButtonSpec.size);
            // Any position other than "END" places the button at the start edge.
            int gravity = closeButtonSpec.position.equals("END") ? Gravity.END : Gravity.START;
            // Close-button margins use the order top, end, bottom, start.
            int closeButtonTopMargin = (int) ViewUtils.dpToPx(closeButtonSpec.margins[0]);
            int closeButtonEndMargin = (int) ViewUtils.dpToPx(closeButtonSpec.margins[1]);
            int closeButtonBottomMargin = (int) ViewUtils.dpToPx(closeButtonSpec.margins[2]);
            int closeButtonStartMargin = (int) ViewUtils.dpToPx(closeButtonSpec.margins[3]);
            View close = ViewUtils.createImageView(this, closeButtonSpec.style, closeButtonSize, gravity | Gravity.TOP, closeButtonTopMargin, closeButtonEndMargin, closeButtonBottomMargin, closeButtonStartMargin);
            if (close != null) {
                contentFrame.addView(close);
                close.setOnClickListener(v -> {
                    // The close tap always reports an event for the campaign id, but it finishes
                    // the activity only for the ACTIVITY display type.
                    listener.onEvent(modal.id, null, null, null, null, true, true);
                    if(Objects.equals(modal.displayType, "ACTIVITY")) dismiss();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen flags hide the status bar so the campaign covers the whole screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        // Runs before instance is reassigned, so it finishes any earlier FlowActivity still
        // referenced and leaves only this one.
        dismiss();
        instance = new WeakReference<>(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        // Clears the reference, when it still points to this activity, so isShowing reports false
        // once the activity is gone.
        if (instance != null && instance.get() == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
