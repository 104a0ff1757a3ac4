/*
 * Shows a small floating widget window built from a flow's first two elements and docked against
 * the left or right screen edge. The constructor converts dp sizes and margins to pixels and works
 * out both possible window widths and x offsets. setupWindow then places the window and builds the
 * primary view, the secondary view and an optional icon. Touches on the primary view go to a
 * gesture detector for taps and, unless dragging is disabled, move the window and snap it to the
 * nearer edge, after which updateLayout realigns the views for that side. Taps on the secondary
 * view switch between fully and partially visible, which slides the content toward the edge.
 */
package so.plotline.insights.FlowViews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import sdk.FlowAction;
import sdk.FlowData;
import sdk.FlowEvents;
import sdk.FlowTransition;
import sdk.FlowViewFactory;
import sdk.R;
import common.UiUtils;

public class FlowDialog extends Dialog implements View.OnTouchListener {
    public FlowData data;
    public FlowEvents.ActionCallback callback;
    public FrameLayout container;
    public GestureDetector gestureDetector;
    /**
     * toggleVisibility switches this only between FULLY_VISIBLE and PARTIALLY_VISIBLE, and
     * updateLayout reads it.
     */
    public VisibilityState visibilityState = VisibilityState.FULLY_VISIBLE;

    public FlowTransition transition;
    /**
     * Height of the first element in pixels, used as the window height on both sides.
     */
    public int contentHeight;

    /**
     * Window widths in pixels for each dock side: the first element's width plus both of its side
     * margins, plus the flow's start margin on the left or end margin on the right.
     */
    public int leftWidth;
    public int rightWidth;
    /**
     * Window x offsets that put the matching window edge on the screen edge, treating x as an
     * offset of the window centre from the screen centre. For example, a screen of 1080 and
     * rightWidth 300 give rightX (1080 - 300) / 2 = 390, so the right edge lands at 540 + 390 +
     * 150 = 1080.
     */
    public int leftX;
    public int rightX;

    /**
     * Which edge the window is docked to; setupWindow and snapToEdge set it, and updateLayout uses
     * it to pick translation direction, gravity and mirroring.
     */
    public boolean isOnRight = true;
    /**
     * Raw screen coordinates of the last handled touch, so each move applies only the change since
     * the previous event.
     */
    public int lastTouchX;
    public int lastTouchY;

    public int screenWidth;
    public int screenHeight;

    public int marginTop;
    public int marginEnd;
    public int marginBottom;
    public int marginStart;
    public View secondaryView;

    /**
     * How far the content is slid past the docked edge; updateLayout maps each state to a
     * translation.
     */
    public enum VisibilityState {
        FULLY_VISIBLE,
        PARTIALLY_VISIBLE,
        FULLY_HIDDEN,
        PARTIALLY_VISIBLE_HIDDEN
    }

    public FlowDialog(final Activity act, final FlowTransition transition, final FlowEvents.ActionCallback callback) {
        super(act, R.style.plotline_pip_transparent);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A non-focusable window leaves keyboard focus with the activity underneath.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        data = transition.flowData;
        this.transition = transition;

        screenHeight = UiUtils.getScreenHeight();
        screenWidth = UiUtils.getScreenWidth();

        // Initialize margins
        marginTop = (int) UiUtils.dpToPx(transition.flowData.margins[0]);
        // With the line above, indexes 0 to 3 of the flow's margins array are read as top, end,
        // bottom and start, in pixels.
        marginEnd = (int) UiUtils.dpToPx(transition.flowData.margins[1]);
        marginBottom = (int) UiUtils.dpToPx(transition.flowData.margins[2]);
        marginStart = (int) UiUtils.dpToPx(transition.flowData.margins[3]);

        // Both side margins of the first element are added into each width below, so which index
        // is called left or right does not change the result.
        int leftMargin = (int) UiUtils.dpToPx(data.elements.get(0).margins[1]);
        int rightMargin = (int) UiUtils.dpToPx(data.elements.get(0).margins[3]);
        contentHeight = (int) UiUtils.dpToPx(data.elements.get(0).height);

        // Calculate widths
        leftWidth = (int) UiUtils.dpToPx(data.elements.get(0).width) + marginStart + rightMargin + leftMargin;
        rightWidth = (int) UiUtils.dpToPx(data.elements.get(0).width) + marginEnd + rightMargin + leftMargin;

        // Calculate positions
        leftX = -(screenWidth - leftWidth) / 2;
        // The leading minus on leftX negates the whole difference before halving, so the same 1080
        // and 300 give -390.
        rightX = (screenWidth - rightWidth) / 2;

        this.callback = callback;

        // init needs the sizes, positions and callback above to be set first.
        init();
    }

    /**
     * Returns null instead of a dialog when canShow rejects the input, so callers must check the
     * result.
     */
    public static FlowDialog create(final Activity act, final FlowTransition transition, final FlowEvents.ActionCallback callback) {
        if (!canShow(act, transition)) {
            return null;
        } else return new FlowDialog(act, transition, callback);
    }

    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (data.elements.size() == 0) return true;

                FlowAction action = data.elements.get(0).action;

                if (callback != null) {
                    callback.onAction(transition.flowId,
                            action.type,
                            action.value,
                            action.target,
                            action.extras,
                            true,
                            true);
                }

                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event reaches the detector first, so taps are still reported when dragging is
        // disabled.
        gestureDetector.onTouchEvent(event);
        // Returning true here consumes the event without moving the window.
        if (data.widgetSettings.dragDisabled) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-relative, so they stay stable while the window moves
                // under the finger.
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastTouchX;
                int dy = (int) event.getRawY() - lastTouchY;

                // Calculate new x and y positions
                if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
                    // Move the dialog by setting new layout parameters
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // The window shifts by the finger's change since the last event, then the
                    // reference point is reset.
                    params.x += dx;
                    params.y += dy;
                    getWindow().setAttributes(params);

                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                }
                break;
            // On release, the side comes from the finger's screen x, and the animation starts from
            // the window's current x offset.
            case MotionEvent.ACTION_UP:
                // Snap to the nearest edge from the current window x and the touch x
                snapToEdge(getWindow().getAttributes().x, Math.abs((int) event.getRawX()));
                break;
        }
        return true;
    }

    public void init() {
        setupWindow();
        initGestureDetector();
    }

    public final void setupWindow() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);
        // This transparent drawable replaces the ColorDrawable set in the constructor.
        getWindow().setBackgroundDrawable(background);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);

        container = new FrameLayout(getContext());
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);

        int width;
        // Position the dialog on the left or right based on the flow's horizontal position
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.NO_GRAVITY;
        // Any value other than exactly "START" docks the window to the right.
        if (transition.flowData.horizontalPosition.equals("START")) {
            width = leftWidth;
            params.x = leftX;
            isOnRight = false;
            // Both getAttributes calls return the window's attributes object, so this animation
            // style is applied by the setAttributes call below.
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_left_to_right;
        } else {
            width = rightWidth;
            params.x = rightX;
            isOnRight = true;
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_right_to_left;
        }

        if (transition.flowData.verticalPosition.equals("BOTTOM")) {
            // y is also a centre offset: with screen height 2000, contentHeight 400 and
            // marginBottom 50, y is (2000 - 400) / 2 - 50 = 750, leaving the bottom edge 50 px
            // above the screen bottom.
            params.y = (screenHeight - contentHeight) / 2 - marginBottom;
        } else {
            params.y = -(screenHeight - contentHeight) / 2 + marginTop;
        }

        getWindow().setAttributes(params);
        // setLayout overrides the WRAP_CONTENT size set above with the side's width and the
        // element height.
        getWindow().setLayout(width, contentHeight);

        // With fewer than two elements, or no primary view, no content view is set and the window
        // stays empty.
        if (data.elements.size() < 2) return;

        // Primary content, an image or Lottie view.
        View primaryView = FlowViewFactory.createView(getContext(), data.elements.get(0), transition, callback, false);
        if (primaryView == null) return;
        // Only the primary view gets this listener, so taps and drags are detected on it alone.
        primaryView.setOnTouchListener(this);
        // Added first so updateLayout can find it as child 0.
        container.addView(primaryView);
        // Secondary content, an image or Lottie view.
        secondaryView = FlowViewFactory.createView(getContext(), data.elements.get(1), transition, callback, false);
        container.addView(secondaryView);


        if (data.widgetSettings.showIcon) {
            // add icon.
            ImageView imageView = new ImageView(getContext());
            UiUtils.loadImage(data.widgetSettings.iconSource, getContext(), imageView);
            int cardWidthPx = (int) UiUtils.dpToPx(data.widgetSettings.iconWidth);
            int cardHeightPx = (int) UiUtils.dpToPx(data.widgetSettings.iconHeight);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                    cardWidthPx,
                    cardHeightPx
            );

            imageParams.gravity = Gravity.END | Gravity.TOP;

            imageView.setLayoutParams(imageParams);
            container.addView(imageView);
            // The icon's callback carries only the flow id, with no action fields.
            imageView.setOnClickListener(v -> notifyCallback());
        }

        setContentView(container);

        secondaryView.setOnClickListener(v -> toggleVisibility());

        // Applies the first gravity and mirroring; before the container is laid out its width is
        // 0, so any translation is 0.
        updateLayout();
    }

    /**
     * In the hidden states a tap changes nothing.
     */
    private void toggleVisibility() {
        if (visibilityState == VisibilityState.PARTIALLY_VISIBLE) {
            visibilityState = VisibilityState.FULLY_VISIBLE;
            updateLayout();
        } else if (visibilityState == VisibilityState.FULLY_VISIBLE) {
            visibilityState = VisibilityState.PARTIALLY_VISIBLE;
            updateLayout();
        }
    }

    /**
     * Requires a non-null activity and an active, valid transition with at least two elements, the
     * first two each typed "IMAGE" or "LOTTIE". The first element is rejected only when both width
     * and height are 0; a single zero dimension passes.
     */
    public static boolean canShow(Activity act, FlowTransition t) {
        // t should be not null with a valid Flow.
        if (
                t == null ||
                        act == null ||
                        !t.isActive ||
                        !t.flowData.isValid
        ) return false;

        // It needs two elements, each either Lottie or Image, and the first needs a size.
        if (t.flowData.elements.size() < 2) return false;
        if (t.flowData.elements.get(0).type.equals("IMAGE") == false && t.flowData.elements.get(0).type.equals("LOTTIE") == false)
            return false;
        if (t.flowData.elements.get(1).type.equals("IMAGE") == false && t.flowData.elements.get(1).type.equals("LOTTIE") == false)
            return false;
        if (t.flowData.elements.get(0).width == 0 && t.flowData.elements.get(0).height == 0)
            return false;
        return true;
    }

    /**
     * Reports the flow id with null action type, value, target and extras.
     */
    private void notifyCallback() {
        if (callback != null) {
            callback.onAction(transition.flowId, null, null, null, null, true, true);
        }
    }

    /**
     * Works out translation, gravity and horizontal mirroring from visibilityState and isOnRight,
     * then animates the container's translationX to the target.
     */
    public void updateLayout() {
        int primaryViewGravity;
        int secondaryViewGravity;

        float translationX = 0f;
        float secondaryViewScale;
        switch (visibilityState) {
            case FULLY_HIDDEN:
            case PARTIALLY_VISIBLE_HIDDEN:
                if (isOnRight) {
                    // The full container width moves the content entirely past the docked edge;
                    // positive x points toward the right edge.
                    translationX = container.getWidth();
                    primaryViewGravity = Gravity.START;
                    secondaryViewGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    // On the right the secondary view is mirrored (scale -1) while slid out and
                    // unmirrored when fully visible; the left side uses the opposite scales.
                    secondaryViewScale = -1;
                } else {
                    translationX = -1 * container.getWidth();
                    primaryViewGravity = Gravity.END;
                    secondaryViewGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    secondaryViewScale = 1;
                }
                break;

            case PARTIALLY_VISIBLE:
                if (isOnRight) {
                    // Dividing by 1.5 slides two thirds off screen: a 300 px container moves 200
                    // px, leaving 100 px visible.
                    translationX = container.getWidth() / 1.5f;
                    primaryViewGravity = Gravity.START;
                    secondaryViewGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    secondaryViewScale = -1;
                } else {
                    translationX = -1 * container.getWidth() / 1.5f;
                    primaryViewGravity = Gravity.END;
                    secondaryViewGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    secondaryViewScale = 1;
                }
                break;

            case FULLY_VISIBLE:
            default:
                if (isOnRight) {
                    // Both views align toward the screen centre: START when docked right, END when
                    // docked left.
                    primaryViewGravity = Gravity.START;
                    secondaryViewGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    secondaryViewScale = 1;
                } else {
                    primaryViewGravity = Gravity.END;
                    secondaryViewGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    secondaryViewScale = -1;
                }
                break;
        }

        FrameLayout.LayoutParams secondaryParams = (FrameLayout.LayoutParams) secondaryView.getLayoutParams();
        secondaryView.setScaleX(secondaryViewScale);
        secondaryView.setLayoutParams(secondaryParams);

        // Child 0 is taken as the primary view, matching the add order in setupWindow.
        if (container.getChildCount() == 0) return;
        View mainView = container.getChildAt(0);

        // Apply gravity to the LayoutParams of the main view
        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) mainView.getLayoutParams();
        mainParams.gravity = primaryViewGravity;

        secondaryParams = (FrameLayout.LayoutParams) secondaryView.getLayoutParams();
        secondaryParams.gravity = secondaryViewGravity;

        // Set the updated LayoutParams back to the main and secondary views
        mainView.setLayoutParams(mainParams);
        secondaryView.setLayoutParams(secondaryParams);


        // Animates from the container's current translationX to the target over 150 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX", translationX);
        animator.setDuration(150);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    public void snapToEdge(int startX, int currentX) {
        int endX;
        // Ties go right: on a 1080 px screen a release at x 540 docks right and one at 539 docks
        // left.
        if (currentX >= screenWidth / 2) {
            endX = rightX;
            // isOnRight changes before the animation starts, but updateLayout runs only at its
            // end.
            isOnRight = true;
        } else {
            endX = leftX;
            isOnRight = false;
        }

        // Animate the dialog to the target x position
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "dialogX", startX, endX);
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reapplies gravity, mirroring and translation for the new side once the window
                // arrives.
                updateLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(250);  // Adjust the duration as needed
        animator.start();
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        int x = (Integer) animation.getAnimatedValue();
        setDialogX(x);
    }

    /**
     * Changes only x in the window attributes and leaves y and size as they are.
     */
    public void setDialogX(int x) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        getWindow().setAttributes(params);
    }
}
