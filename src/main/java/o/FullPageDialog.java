/*
 * Builds a full-screen dialog for a Campaign. The static show creates the dialog, stores the
 * campaign and listener, and calls populate. populate creates the primary view and an optional
 * secondary view, then buildLayout wraps the primary view in a scroll view inside a frame
 * container. The secondary view and a close control are then overlaid on that container. Each step
 * reads fields set by the step before it, so setTransition and setListener must run before
 * populate, and buildLayout must run before addCloseButton and addCloseControl because it creates
 * container.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Full-screen dialog for one Campaign. It shows the step's first element, or the whole step
 * for "FULLPAGEMODAL", with an optional second element laid over it.
 */
public class FullPageDialog extends Dialog {

    /**
     * Styles the inflated root layout from the campaign background and builds container with the
     * scrolling primary view inside. It returns the root layout, or null after closing the dialog
     * when no campaign is set, or null on any exception. container is not attached here; populate
     * attaches it last.
     */
    @Nullable
    public LinearLayout buildLayout() {
        try {
            LinearLayout layout = findViewById(R.id.ll_dialog_layout);
            final Campaign transition = this.transition;
            if (transition != null) {
                //Color
                if (ColorUtils.isValidColor(transition.config.background.color)) {
                    layout.setBackgroundColor(Color.parseColor(transition.config.background.color));
                }
                //Radius
                if (transition.config.background.radius != 0) {
                    // Radius is given in dp. Only the first four radii are set, which are the x/y
                    // pairs of the top-left and top-right corners, so the bottom corners stay
                    // square.
                    float radius = ViewUtils.dpToPx((float) transition.config.background.radius);
                    float[] radii = {
                            radius,
                            radius,
                            radius,
                            radius,
                            0f,
                            0f,
                            0f,
                            0f
                    };
                    ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(
                            radii,
                            null,
                            null
                    ));
                    // This drawable replaces the plain background set above, so the color is
                    // parsed again. It is applied only when the color is valid.
                    if (ColorUtils.isValidColor(transition.config.background.color)) {
                        shapeDrawable.getPaint().setColor(Color.parseColor(transition.config.background.color));
                        layout.setBackground(shapeDrawable);
                    }
                }

                // fillViewport stretches a short primary view to the scroll view's height, while a
                // taller one scrolls.
                ScrollView scrollView = new ScrollView(getContext());
                scrollView.setFillViewport(true);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ));
                scrollView.addView(primaryView);

                //Container
                container = new FrameLayout(getContext());
                container.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ));

                //Background image
                if (!transition.config.background.getImageSource().isEmpty()) {
                    BackgroundConfig background = transition.config.background;

                    ImageView.ScaleType scaleType = ViewUtils.toScaleType(background);

                    // This runs before the scroll view is added, so anything it puts into
                    // container is drawn beneath the scroll view.
                    ViewUtils.loadMediaIntoLayout(getContext(), container, background.imageUrl, scaleType, background.imageOptions);
                }

                container.addView(scrollView);
                return layout;
            } else {
                // With no campaign the dialog is dismissed and the method falls through to return
                // null.
                closeDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overlays the secondary element view on container at the secondary spec's alignment. The
     * margins array is read as top, right, bottom, left and reordered for setMargins, which takes
     * left, top, right, bottom. For example, margins {8, 0, 0, 16} dp give left 16 and top 8
     * before conversion to pixels.
     */
    public void addCloseButton() {
        try {
            if (secondaryView != null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The horizontal and vertical gravities are OR-ed into one value.
                lp.gravity = ViewFactory.toGravity(secondarySpec.alignX)
                        | ViewFactory.toGravity(secondarySpec.alignY);
                int topMargin = (int) ViewUtils.dpToPx(secondarySpec.margins[0]);
                int rightMargin = (int) ViewUtils.dpToPx(secondarySpec.margins[1]);
                int bottomMargin = (int) ViewUtils.dpToPx(secondarySpec.margins[2]);
                int leftMargin = (int) ViewUtils.dpToPx(secondarySpec.margins[3]);
                lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                container.addView(secondaryView, lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a layout that extends behind the system bars, inflates the dialog layout, routes
     * cancel through DialogCancelListener and sets the window animation style.
     */
    public FullPageDialog(@NonNull Context context) {
        super(context, R.style.plotline_dialog_fullpage);
        //fullscreen layout
        try {
            if (getWindow() != null) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        setContentView(inflater.inflate(R.layout.plotline_full_page_dialog, null));
        setOnCancelListener(new DialogCancelListener(this));
        getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation;
    }

    public void setTransition(@NonNull Campaign transition) {
        this.transition = transition;
    }

    public void setListener(@NonNull StepCallbacks.Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns null when populate produced no primary view. This method does not call Dialog.show,
     * so the caller must show the returned dialog.
     */
    @Nullable
    public static FullPageDialog show(@NonNull Activity activity, @NonNull Campaign transition, @NonNull StepCallbacks.Listener listener) {
        FullPageDialog dialog = new FullPageDialog(activity);
        dialog.setTransition(transition);
        dialog.setListener(listener);
        dialog.populate(activity);
        if (dialog.primaryView != null) {
            return dialog;
        }
        return null;
    }

    public void closeDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a close icon at the top, at END when position is exactly "END" and at START for any
     * other value. Its margins are read as top, end, bottom, start. A null view from
     * createImageView adds nothing. Clicks go through CloseClickListener. Exceptions, such as a
     * missing close-button config, are printed.
     */
    public void addCloseControl(Context context) {
        try {
            CloseButtonSpec transitionCloseControl = transition.config.closeButton;
            int size = (int) ViewUtils.dpToPx((float) transitionCloseControl.size);
            int gravity = transitionCloseControl.position.equals("END") ? Gravity.END : Gravity.START;
            int top = (int) ViewUtils.dpToPx(transitionCloseControl.margins[0]);
            int end = (int) ViewUtils.dpToPx(transitionCloseControl.margins[1]);
            int bottom = (int) ViewUtils.dpToPx(transitionCloseControl.margins[2]);
            int start = (int) ViewUtils.dpToPx(transitionCloseControl.margins[3]);
            View closeButton = ViewUtils.createImageView(context, transitionCloseControl.style, size, Gravity.TOP | gravity, top, end, bottom, start);
            if (closeButton != null) {
                container.addView(closeButton);
                closeButton.setOnClickListener(new CloseClickListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first element spec without a check, so an empty elements list throws. For
     * FULLPAGEMODAL the whole campaign goes to createFullPageView and primarySpec does not shape
     * the view. The method returns early, leaving container unattached, when the primary view or
     * the layout is missing.
     */
    public void populate(@NonNull Activity context) {
        primarySpec = transition.config.elements.get(0);
        if (transition.config.elements.size() > 1) {
            secondarySpec = transition.config.elements.get(1);
        }

        // Secondary
        if (secondarySpec != null) {
            secondaryView = ViewFactory.createElementView(new ContextThemeWrapper(context, R.style.plotline_modal), secondarySpec, transition, listener, false);
        }

        // Primary
        if (Objects.equals(transition.displayType, "FULLPAGEMODAL")) {
            primaryView = ViewFactory.createFullPageView(context, transition, listener);
        } else {
            primaryView = ViewFactory.createElementView(new ContextThemeWrapper(context, R.style.plotline_modal), primarySpec, transition, listener, false);
        }
        if (primaryView == null) return;

        //Layout
        LinearLayout layout = buildLayout();
        if (layout == null) return;

        addCloseButton();
        // The close control is added after the secondary view, so it sits above it in the frame.
        addCloseControl(context);

        // container is attached to the root only after all its children are added.
        layout.addView(container);
    }

    /**
     * Reports the campaign id to the listener with both booleans true.
     */
    private void notifyAction() {
        listener.onEvent(transition.id, null, null, null, null, true, true);
    }

    /**
     * Sends the same event with the first boolean false, and only when a listener is set.
     */
    private void notifyCancel() {
        if (listener != null) {
            listener.onEvent(transition.id, null, null, null, null, false, true);
        }
    }

    /**
     * Static entry points that reach the private notify methods from outside the class.
     */
    public static void performAction(FullPageDialog dialog) {
        dialog.notifyAction();
    }

    public static void performCancel(FullPageDialog dialog) {
        dialog.notifyCancel();
    }

    /**
     * State shared by the build steps. populate fills the specs and views, buildLayout creates
     * container, and the notify methods read transition and listener.
     */
    public Campaign transition;
    public StepCallbacks.Listener listener;
    public View primaryView;
    public View secondaryView;
    public ElementSpec primarySpec;
    public ElementSpec secondarySpec;
    public FrameLayout container;
}
