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

import o.CloseButton;
import o.DrawableUtils;
import o.FlowCallbacks;
import o.FlowModal;
import o.LayoutUtils;
import o.ModalContent;
import o.R;
import o.ViewBuilder;
import o.ViewSpec;

// This is an Activity which shows a transition like a Dialog.

public class FlowActivity extends Activity {
    /**
     * A weak reference avoids keeping a finished activity alive; null means no activity is
     * showing.
     */
    public static WeakReference<FlowActivity> instance;
    /**
     * Static state is set by show() before the activity starts, because the activity reads it in
     * onCreate.
     */
    public static FlowModal modal;
    public static FlowCallbacks.FlowListener listener;
    public View content, innerView;
    public FrameLayout contentFrame;
    public ViewSpec mainSpec, innerSpec;


    public static boolean isShowing() {
        return instance != null;
    }

    /**
     * Only records the modal and listener; starting the activity is left to the caller.
     */
    public static void show(FlowModal trans, FlowCallbacks.FlowListener config) {
        modal = trans;
        listener = config;
    }

    public static void dismiss() {
        try {
            // Finishes whichever instance is current; does nothing when none is alive.
            FlowActivity current = instance == null ? null : instance.get();
            if (current != null) {
                current.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LinearLayout createLayout() {
        try {
            LinearLayout layout = new LinearLayout(this);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (modal != null) {
                if (DrawableUtils.isValidColor(modal.definition.content.backgroundColor)) {
                    layout.setBackgroundColor(Color.parseColor(modal.definition.content.backgroundColor));

                }

                // A nonzero corner radius replaces the plain background set above, reusing
                // backgroundColor; Color.parseColor throws on a bad colour, and the catch below
                // then makes this method return null.
                if (modal.definition.content.cornerRadius != 0) {
                    float radius = LayoutUtils.dpToPx(modal.definition.content.cornerRadius);
                    // Eight radii in x,y pairs, clockwise from top-left, so only the top corners
                    // are rounded.
                    float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};  // only the top left and top right corners are rounded
                    ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(radii, null, null));
                    shape.getPaint().setColor(Color.parseColor(modal.definition.content.backgroundColor));
                    layout.setBackground(shape);
                }

                ScrollView scroller = new ScrollView(this);
                // Lets short content fill the full height instead of collapsing.
                scroller.setFillViewport(true);
                scroller.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                scroller.addView(content);

                contentFrame = new FrameLayout(this);
                contentFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Add background image if provided
                if (!modal.definition.content.getImageUrls().isEmpty()) {
                    ModalContent cont = modal.definition.content;
                    ImageView.ScaleType scaleType = LayoutUtils.getScaleType(cont);
                    LayoutUtils.loadBackgroundImage(this, contentFrame, cont.imageUrl, scaleType, cont.imagePadding);
                }

                // The layout is returned without contentFrame; setupViews adds the frame after the
                // overlays and close button are placed on it.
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
                // The two alignments combine into one gravity, such as CENTER_HORIZONTAL with
                // BOTTOM.
                params1.gravity = ViewBuilder.getGravity(innerSpec.horizontalAlign) | ViewBuilder.getGravity(innerSpec.verticalAlign);
                // margins are stored as top, end, bottom, start, while setMargins takes left, top,
                // right, bottom.
                params1.setMargins((int) LayoutUtils.dpToPx(innerSpec.margins[3]), (int) LayoutUtils.dpToPx(innerSpec.margins[0]), (int) LayoutUtils.dpToPx(innerSpec.margins[1]), (int) LayoutUtils.dpToPx(innerSpec.margins[2]));
                contentFrame.addView(innerView, params1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupViews() {
        if (modal == null) return;

        // screens must hold at least one entry; a second, when present, becomes an overlay on top
        // of the main content.
        mainSpec = modal.definition.screens.get(0);
        if (modal.definition.screens.size() > 1) {
            innerSpec = modal.definition.screens.get(1);
        }
        if (innerSpec != null) {
            innerView = ViewBuilder.createView(new ContextThemeWrapper(this, R.style.plotline_modal), innerSpec, modal, listener, false);
        }

        if (Objects.equals(modal.presentationType, "FULLPAGEMODAL")) {
            content = ViewBuilder.createFullPageView(this, modal, listener);
        }
        else {
            content = ViewBuilder.createView(new ContextThemeWrapper(this, R.style.plotline_modal), mainSpec, modal, listener, false);
        }

        if (content == null) {
            dismiss();
            return;
        }

        LinearLayout layout = createLayout();

        // A null layout means createLayout failed or dismissed already, so no content view is set.
        if (layout == null) {
            return;
        }

        // Overlay and close button go on contentFrame before it joins the layout, and the close
        // button last so it sits above the content.
        addInnerView();
        addCloseButton();
        layout.addView(contentFrame);
        addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addCloseButton() {
        try {
            CloseButton closeButtonSpec = modal.definition.closeButton;
            int closeButtonSize = (int) LayoutUtils.dpToPx(closeButtonSpec.size);
            int gravity = closeButtonSpec.alignment.equals("END") ? Gravity.END : Gravity.START;
            int closeButtonTopMargin = (int) LayoutUtils.dpToPx(closeButtonSpec.margins[0]);
            int closeButtonEndMargin = (int) LayoutUtils.dpToPx(closeButtonSpec.margins[1]);
            int closeButtonBottomMargin = (int) LayoutUtils.dpToPx(closeButtonSpec.margins[2]);
            int closeButtonStartMargin = (int) LayoutUtils.dpToPx(closeButtonSpec.margins[3]);
            View close = LayoutUtils.createCloseButton(this, closeButtonSpec.iconUrl, closeButtonSize, gravity | Gravity.TOP, closeButtonTopMargin, closeButtonEndMargin, closeButtonBottomMargin, closeButtonStartMargin);
            if (close != null) {
                contentFrame.addView(close);
                close.setOnClickListener(v -> {
                    listener.onAction(modal.actionId, null, null, null, null, true, true);
                    // Only the ACTIVITY presentation type finishes here; other types are left to
                    // the listener to close.
                    if(Objects.equals(modal.presentationType, "ACTIVITY")) dismiss();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        // Finishes any earlier live instance before this one is registered, so only one is tracked
        // at a time.
        dismiss();
        instance = new WeakReference<>(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        // Clears the reference so isShowing reports false once the activity is gone.
        instance = null;
        super.onDestroy();
    }
}
