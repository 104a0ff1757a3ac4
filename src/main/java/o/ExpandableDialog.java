/*
 * Shows a flow step as a small draggable floating window over an activity, which can be animated
 * to fill the screen and back again. The constructor reads sizes and margins from the step's root
 * element, builds the content through the flow view factory, and puts it with optional icon views
 * in a frame layout. Touches on the decor view go to a gesture detector and to drag handling.
 * Taps, flings and icon clicks call animateSize, which drives setWidth, setHeight, setX and setY
 * and then applies the full-screen or floating layout. isExpanded is shared by nearly every
 * handler: false means the floating window, true means full screen.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import sdk.FlowAction;
import sdk.FlowViewFactory;
import so.plotline.insights.FlowViews.VideoOverlayView;

/**
 * A dialog which floats above the screen and can be expanded to be shown centered full size
 */
public class ExpandableDialog extends Dialog implements View.OnTouchListener {
    /**
     * Root corner radius in dp, saved before the constructor sets it to zero on the element;
     * applyExpandedLayout converts it to pixels for the floating window background.
     */
    public int originalValue;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    public int leftMargin;
    /**
     * Pixel size of the close icon, also used for the action icon in the floating layout.
     */
    public int closeX;
    /**
     * Pixel size of the expand icon, also used for the action icon in the full-screen layout.
     */
    public int expandY;
    public GradientDrawable background;
    public ImageView closeButton;
    public ImageView expandButton;
    public ImageView actionButton;
    /**
     * Pixel value from contentInfo.iconMargin, applied as the icons' margin rather than as their
     * size.
     */
    public int buttonSize;
    public CampaignPresenter.ActionListener actionHandler;
    public FlowStep transition;
    public View contentView;
    public FrameLayout rootLayout;
    public VideoOverlayView videoOverlay;
    public GestureDetector gestureDetector;
    public int screenHeight;
    public int screenWidth;
    /**
     * Floating window size in pixels; keeps the 300 default unless calculateExpandedSize finds a
     * VIDEO element with both video dimensions non-zero.
     */
    public float expandedWidth = 300;
    public float expandedHeight = 300;
    public FlowAction videoSection;
    /**
     * False while the dialog is the floating window, true while it fills the screen; animateSize
     * flips it right after starting the animation.
     */
    public Boolean isExpanded = false;
    public int touchStartX;
    public int touchStartY;
    /**
     * Gap above a video scaled to full screen width and centered vertically; it pushes the expand
     * and action icons down onto the video in full-screen mode.
     */
    public int contentOffsetY = 0;
    public float touchScale = 1;
    /**
     * Cleared when the root's first child has an action with non-empty type and value; then the
     * close and expand icons are not added, and a tap on the floating window sends that action
     * instead of expanding.
     */
    public boolean showButtons = true;
    /**
     * Icon sizes, margins and images come from here; calculateExpandedSize swaps the default for
     * the video element's content, so it must run before the icons are built.
     */
    public ElementContent contentInfo = new ElementContent();

    public ExpandableDialog(Activity activity, CampaignPresenter.ActionListener actionHandler, final FlowStep transition) {
        /*
         * Setup the window
         */
        super(activity, R.style.plotline_pip_transparent);
        // Not focusable, so the window does not take input focus from the activity beneath.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.actionHandler = actionHandler;
        this.transition = transition;

        this.videoSection = null;
        screenHeight = ViewUtils.getScreenHeight();
        screenWidth = ViewUtils.getScreenWidth();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the first child of the root is checked for a video action.
        if (transition.root.children.size() > 0) {
            videoSection = transition.root.children.get(0).action;
            if (!videoSection.type.isEmpty() && !videoSection.value.isEmpty()) {
                showButtons = false;
            }
        }
        // The radius is kept here and cleared on the element before the content view is created
        // below, so rounding is applied on the window background by applyExpandedLayout.
        originalValue = transition.root.style.cornerRadius.intValue();
        transition.root.style.cornerRadius = 0;
        // Margins are ordered top, right, bottom, left and converted from dp to pixels.
        topMargin = (int) ViewUtils.dpToPx(transition.root.margins[0]);
        rightMargin = (int) ViewUtils.dpToPx(transition.root.margins[1]);
        bottomMargin = (int) ViewUtils.dpToPx(transition.root.margins[2]);
        leftMargin = (int) ViewUtils.dpToPx(transition.root.margins[3]);
        // Margins are applied to the window by this dialog, so clear them on the element.
        transition.root.margins[0] = 0;
        transition.root.margins[1] = 0;
        transition.root.margins[2] = 0;
        transition.root.margins[3] = 0;
        // Cancelling the dialog reports the step to the listener through dispatchTransition.
        setOnCancelListener(dialog -> dispatchTransition(actionHandler, transition));
        // Needs screenWidth and screenHeight from above; it also sets contentInfo and
        // contentOffsetY, which the icon code below reads.
        calculateExpandedSize(transition.root);
        rootLayout = new FrameLayout(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(params);
        /*
         * Set the dialog width and height on the window
         */
        getWindow().setLayout((int) expandedWidth, (int) expandedHeight);

        background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);
        /*
         * Build the close, expand and action icons
         */
        closeX = (int) ViewUtils.dpToPx(contentInfo.closeIconSize);
        expandY = (int) ViewUtils.dpToPx(contentInfo.expandIconSize);
        buttonSize = (int) ViewUtils.dpToPx(contentInfo.iconMargin);

        closeButton = ViewUtils.createImageView(activity, contentInfo.closeIcon, closeX, Gravity.TOP | Gravity.RIGHT, buttonSize, buttonSize, 0, 0);
        // The expand icon sits contentOffsetY lower than the close icon, so in full-screen mode it
        // lands on the video's top edge rather than in the gap above it.
        expandButton = ViewUtils.createImageView(activity, contentInfo.expandIcon, expandY, Gravity.TOP | Gravity.RIGHT, buttonSize + contentOffsetY, buttonSize, 0, 0);
        actionButton = ViewUtils.createImageView(activity, contentInfo.actionIcon, closeX, Gravity.TOP | Gravity.LEFT, buttonSize, 0, 0, buttonSize);

        /*
         * Build and add the visible dialog content to the dialog
         */
        contentView = FlowViewFactory.createView(activity, transition, actionHandler);
        videoOverlay = FlowViewFactory.findVideoOverlay(contentView);

        // Without content the dialog gets no content view, icon listeners, layout or gesture
        // detector; onTouch allows for the missing detector.
        if (contentView == null) {
            return;
        }

        rootLayout.addView(contentView);


        // add close button
        if (closeButton != null && showButtons) {
            rootLayout.addView(closeButton);
            // This icon toggles between floating and full screen, the same as the expand icon.
            closeButton.setOnClickListener(v -> toggle());
        }

        // add expand button
        if (expandButton != null && showButtons) {
            rootLayout.addView(expandButton);
            expandButton.setOnClickListener(v -> onToggleClick());
        }

        // add action button
        if (actionButton != null) {
            rootLayout.addView(actionButton);
            // Reports a start to the listener with both trailing flags true, unlike
            // dispatchTransition.
            actionButton.setOnClickListener(v -> dispatchTransitionStart(actionHandler, transition));
        }

        // Window elevation is set only on API 22 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setElevation(10);
        }
        setContentView(rootLayout);

        /*
         * Set the dialog to its initial (collapsed) size and position
         */
        applyExpandedLayout();

        // Windows anchored at START slide in from the left; all others slide in from the right.
        if (transition.root.horizontalPosition.equals("START")) {
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_left_to_right;
        } else {
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_right_to_left;
        }


        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                // A fling in any direction returns the full-screen window to floating; on the
                // floating window a fling does nothing here.
                if (isExpanded) {
                    toggle();
                }
                return super.onFling(event1, event2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Tapping the floating window expands it when icons are shown; otherwise it
                // forwards the first child's video action. Taps on the full-screen window do
                // nothing.
                if (!isExpanded && showButtons) {
                    toggle();
                } else {
                    if (!isExpanded && videoSection != null) {
                        actionHandler.onAction(transition.id, videoSection.type, videoSection.value, videoSection.target, videoSection.platform, true, false);
                    }
                }
                return true;
            }
        });
    }

    private void toggle() {
        animateSize();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the step is reported to the listener.
        super.onBackPressed();
        dispatchTransition(actionHandler, transition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches are handled on the decor view, so the whole window drags and responds to
        // gestures.
        getWindow().getDecorView().setOnTouchListener(this);
        // Not touch modal: touches outside the window go to the activity behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    /**
     * x and y are window offsets; with NO_GRAVITY, the layout code measures them from the screen
     * center.
     */
    public void setY(int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y = y;
        getWindow().setAttributes(params);
    }

    public void setX(int x) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        getWindow().setAttributes(params);
    }

    /*
     * Size management
     */
    public void setWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentParams.width = width;
        contentView.setLayoutParams(contentParams);
    }

    public void setHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentParams.height = height;
        contentView.setLayoutParams(contentParams);
    }

    private void onToggleClick() {
        animateSize();
    }

    /**
     * Searches the element tree depth first and stops at the first VIDEO element with known
     * dimensions. Example: if dpToPx turns the width into 400 pixels, a 16 by 9 video gives
     * expandedHeight 400*9/16 = 225 in integer math. On a 1080 by 2340 screen the full-width video
     * is 9*1080/16 = 607 high, so contentOffsetY = (2340-607)/2 = 866.
     */
    public final void calculateExpandedSize(FlowElement slide) {
        if (slide == null) {
            return;
        }
        int padding = (int) ViewUtils.dpToPx(slide.content.width);

        if (slide.type.equals("VIDEO")) {
            ElementContent content = slide.content;
            // Zero dimensions would divide by zero, so such videos are skipped and the search
            // continues into their children.
            if (content.videoHeight != 0 && content.videoWidth != 0) {
                expandedWidth = padding;
                expandedHeight = (padding * content.videoHeight / content.videoWidth);
                int expandedHeightScreen = (content.videoHeight * screenWidth / content.videoWidth);
                contentOffsetY = (screenHeight - expandedHeightScreen) / 2;
                contentInfo = content;
                return;
            }
        }
        for (FlowElement child : slide.children) {
            calculateExpandedSize(child);
        }
    }

    /**
     * A null listener is ignored; otherwise it reports the step id with the trailing flags false,
     * true.
     */
    public static void dispatchTransition(CampaignPresenter.ActionListener bridge, FlowStep transition) {
        if (bridge != null) {
            bridge.onAction(transition.id, null, null, null, null, false, true);
        }
    }

    public static void dispatchTransitionStart(CampaignPresenter.ActionListener bridge, FlowStep transition) {
        bridge.onAction(transition.id, null, null, null, null, true, true);
    }

    /**
     * Returns null when the tree has a VIDEO element with disablePip set, so callers must check
     * the result before showing it.
     */
    public static ExpandableDialog create(Activity activity, CampaignPresenter.ActionListener actionHandler, FlowStep transition) {
        if (hasVideo(transition.root)) {
            return null;
        }
        return new ExpandableDialog(activity, actionHandler, transition);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up also presses the video overlay's unmute button when there is one; the key is
        // still passed on.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (videoOverlay != null && videoOverlay.unmuteButton != null) {
                videoOverlay.unmuteButton.callOnClick();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!isExpanded) {
                    touchScale = 1.05F;
                    v.setScaleX((float) 1.05);
                    v.setScaleY(touchScale);
                }
                touchStartX = (int) event.getRawX();
                touchStartY = (int) event.getRawY();
                if (!isExpanded) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.width = (int) expandedWidth;
                    params.height = (int) expandedHeight;
                    getWindow().setAttributes(params);
                } else {
                    // Zeroed in full screen, where moves are not tracked.
                    touchStartX = 0;
                    touchStartY = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isExpanded) {
                    touchScale = 1.0F;
                    v.setScaleX((float) 1.00);
                    v.setScaleY(touchScale);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isExpanded) {
                    // Deltas are from the last event, not the first: a down at raw x 500 followed
                    // by moves to 510 and then 530 adds 10 and then 20 to params.x.
                    int dx = (int) event.getRawX() - touchStartX;
                    int dy = (int) event.getRawY() - touchStartY;
                    if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.x = params.x + dx;
                        params.y = params.y + dy;
                        getWindow().setAttributes(params);
                    }
                    touchStartX = (int) event.getRawX();
                    touchStartY = (int) event.getRawY();
                }
                break;
        }
        return true;
    }

    /**
     * The update listeners feed each animated int into the window setters; this is what actually
     * moves and resizes the window.
     */
    private void onXChanged(ValueAnimator animation) {
        setX((int) animation.getAnimatedValue());
    }

    private void onYChanged(ValueAnimator animation) {
        setY((int) animation.getAnimatedValue());
    }

    private void onWidthChanged(ValueAnimator animation) {
        setWidth((int) animation.getAnimatedValue());
    }

    private void onHeightChanged(ValueAnimator animation) {
        setHeight((int) animation.getAnimatedValue());
    }

    /*
     * Animation management
     */
    public final void animateSize() {
        // Starts from the current window attributes, so a toggle after a drag animates from where
        // the window is.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int currentWidth = params.width;
        int currentHeight = params.height;
        int currentX = params.x;
        int currentY = params.y;

        int nextWidth = isExpanded ? (int) expandedWidth : screenWidth;
        int nextHeight = isExpanded ? (int) expandedHeight : screenHeight;
        // Collapsing aims at a spot 40 pixels in from the left and bottom; the end listener then
        // moves the window to its configured corner. Example: screen 1080 wide and window 400 give
        // x = -340 + 40 = -300.
        int nextXPos = isExpanded ? (int) (-(screenWidth - expandedWidth) / 2) + 40 : 0;
        int nextYPos = isExpanded ? (int) ((screenHeight - expandedHeight) / 2) - 40 : 0;
        String nextEvent = isExpanded ? "COLLAPSE" : "EXPAND";
        // The listener gets EXPAND or COLLAPSE before the animation starts.
        actionHandler.onAction(transition.id, nextEvent, nextEvent, null, "ANDROID", false, false);
        ObjectAnimator widthAnimation = ObjectAnimator.ofInt(this, "dialogWidth", currentWidth, nextWidth);
        widthAnimation.addUpdateListener(animation -> this.onWidthChanged(animation));
        /*
         * Height animation
         */
        ObjectAnimator heightAnimation = ObjectAnimator.ofInt(this, "dialogHeight", currentHeight, nextHeight);
        heightAnimation.addUpdateListener(animation -> this.onHeightChanged(animation));
        /*
         * X position animation
         */
        ObjectAnimator xPosAnimation = ObjectAnimator.ofInt(this, "dialogX", currentX, nextXPos);
        xPosAnimation.addUpdateListener(animation -> this.onXChanged(animation));
        /*
         * Y position animation
         */
        ObjectAnimator yPosAnimation = ObjectAnimator.ofInt(this, "dialogY", currentY, nextYPos);
        yPosAnimation.addUpdateListener(animation -> this.onYChanged(animation));

        AnimatorSet animatorSet = new AnimatorSet();
        // All four animations run together over 50 ms.
        animatorSet.setDuration(50);
        animatorSet.playTogether(widthAnimation, heightAnimation, xPosAnimation, yPosAnimation);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs after isExpanded has been flipped below, so true here means the window has
                // just gone full screen and gets the full-screen layout.
                if (isExpanded) {
                    applyCollapsedLayout();
                } else {
                    applyExpandedLayout();
                }
                refreshLayout();
            }
        });
        animatorSet.start();
        // Flipped after start; the end listener fires later and depends on reading the new state.
        isExpanded = !isExpanded;
    }

    /**
     * Invalidates and requests layout on both views so that size changes from the layout methods
     * are shown.
     */
    public final void refreshLayout() {
        contentView.invalidate();
        rootLayout.invalidate();
        contentView.requestLayout();
        rootLayout.requestLayout();
    }

    /**
     * Floating layout: the window takes the floating size and the root corner radius and is placed
     * from the root's horizontal and vertical position and margins. The arithmetic treats x and y
     * as offsets from the screen center: for a 1080-wide screen, a 400-wide window and a 32-pixel
     * left margin, START gives x = -340 + 32 = -308.
     */
    public final void applyExpandedLayout() {
        getWindow().setLayout((int) expandedWidth, (int) expandedHeight);
        background.setCornerRadius(ViewUtils.dpToPx(originalValue));
        background.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(background);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.NO_GRAVITY;
        if (transition.root.horizontalPosition.equals("START")) {
            params.x = (int) (-(screenWidth - expandedWidth) / 2) + leftMargin;
        } else {
            params.x = (int) ((screenWidth - expandedWidth) / 2) - rightMargin;
        }
        if (transition.root.verticalPosition.equals("BOTTOM")) {
            params.y = (int) ((screenHeight - expandedHeight) / 2) - bottomMargin;
        } else {
            params.y = (int) (-(screenHeight - expandedHeight) / 2) + topMargin;
        }
        getWindow().setAttributes(params);
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentParams.width = (int) expandedWidth;
        contentParams.height = (int) expandedHeight;
        contentView.setLayoutParams(contentParams);
        // close button
        if (closeButton != null && showButtons) {
            closeButton.setVisibility(View.VISIBLE);
        }
        // expand button
        if (expandButton != null && showButtons) {
            expandButton.setVisibility(View.GONE);
        }
        // action button
        if (actionButton != null) {
            // The action icon uses the close icon size and sits at the top margin.
            ViewUtils.setSquareSize(actionButton, closeX, buttonSize, 0, 0, buttonSize);
        }
        if (videoOverlay != null) {
            // isExpanded is false here when this is called from the constructor or after
            // collapsing.
            videoOverlay.setState(isExpanded);
        }
    }

    /**
     * Full-screen layout: the window covers the screen at offset 0 with square corners.
     */
    public final void applyCollapsedLayout() {
        getWindow().setLayout(screenWidth, screenHeight);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.NO_GRAVITY;

        getWindow().setAttributes(params);
        background.setCornerRadius(0);
        // Black unless the root background color is valid and not the zero color int.
        background.setColor(Color.BLACK);

        // Set background as slide background, if it is set
        if (ColorUtils.isValidColor(transition.root.style.backgroundColor) && ColorUtils.toColorInt(transition.root.style.backgroundColor) != 0) {
            background.setColor(Color.parseColor(transition.root.style.backgroundColor));
        }
        getWindow().setBackgroundDrawable(background);
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentParams.width = screenWidth;
        contentParams.height = screenHeight;
        // close button
        if (closeButton != null && showButtons) {
            closeButton.setVisibility(View.GONE);
        }
        // expand button
        if (expandButton != null && showButtons) {
            expandButton.setVisibility(View.VISIBLE);
        }
        // action button
        if (actionButton != null) {
            // The action icon switches to the expand icon size and drops by contentOffsetY onto
            // the video.
            ViewUtils.setSquareSize(actionButton, expandY, buttonSize + contentOffsetY, 0, 0, buttonSize);
        }
        contentView.setLayoutParams(contentParams);
        if (videoOverlay != null) {
            videoOverlay.setState(isExpanded);
        }
    }

    /**
     * Depth first; returns true as soon as any element is a VIDEO with disablePip set, and false
     * for a tree without one.
     */
    public static Boolean hasVideo(FlowElement slide) {
        if (slide.type.equals("VIDEO") && slide.content.disablePip) {
            return true;
        }
        for (FlowElement child : slide.children) {
            if (hasVideo(child)) {
                return true;
            }
        }
        return false;
    }
}
