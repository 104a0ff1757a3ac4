package sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import common.UiUtils;
import internal.ToggleRegistry;
import o.AnimationLoader;
import o.CampaignPresenter;
import o.ColorUtils;
import o.FlowElement;
import o.FlowStep;
import o.ViewUtils;
import so.plotline.insights.FlowViews.DualMediaView;
import so.plotline.insights.FlowViews.VideoOverlayView;

/**
 * Builds the view of a flow widget's element: an image or a looping Lottie animation loaded from
 * the element's source, at the element's size. Any other type has no view. It also builds a flow
 * step's element tree (the picture-in-picture window's content).
 */
public class FlowViewFactory {
    /**
     * With clickable set, a tap on the view reports the element's action to the callback.
     */
    public static View createView(Context context, FlowData.Element element, FlowTransition transition, FlowEvents.ActionCallback callback, boolean clickable) {
        View view;
        if ("IMAGE".equals(element.type)) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            UiUtils.loadImage(element.source, context, imageView);
            view = imageView;
        } else if ("LOTTIE".equals(element.type)) {
            LottieAnimationView lottieView = new LottieAnimationView(context);
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            // An animation that can't be fetched or read leaves the element hidden.
            lottieView.setFailureListener(error -> lottieView.setVisibility(View.GONE));
            lottieView.setAnimationFromUrl(element.source);
            lottieView.playAnimation();
            view = lottieView;
        } else {
            return null;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) UiUtils.dpToPx(element.width), (int) UiUtils.dpToPx(element.height));
        params.setMargins((int) UiUtils.dpToPx(element.margins[3]), (int) UiUtils.dpToPx(element.margins[0]),
                (int) UiUtils.dpToPx(element.margins[1]), (int) UiUtils.dpToPx(element.margins[2]));
        view.setLayoutParams(params);
        if (clickable && callback != null) {
            view.setOnClickListener(v -> callback.onAction(transition.flowId, element.action.type, element.action.value,
                    element.action.target, element.action.extras, true, true));
        }
        return view;
    }

    /**
     * The view of a step's whole tree, filling the window that shows it and reporting its
     * elements' taps; null when the step has no tree.
     */
    public static View createView(Context context, FlowStep step, CampaignPresenter.ActionListener listener) {
        if (step == null || step.root == null) return null;
        return createView(context, step.root, step, listener, true, true);
    }

    /**
     * One element and its children: VIDEO is a video with its controls (its children lie over it
     * in the overlay's container), IMAGE and LOTTIE show the content's address, DUALMEDIA shows
     * one of its two children by its toggle, anything else stacks its children. The view takes the
     * element's size in dp (-1 or fill: its parent's; 0: its content's), margins and background
     * colour. With clickable set, a tap on an element with an action reports it (its type, value,
     * target and platform) to the listener; a TOGGLE action instead switches on the toggle that its
     * target names.
     */
    public static View createView(Context context, FlowElement element, FlowStep step, CampaignPresenter.ActionListener listener, boolean clickable, boolean fill) {
        if (element == null) return null;
        View view;
        switch (element.type) {
            case "VIDEO": {
                View pipContainer = element.children.isEmpty() ? null : createContainer(context, element, step, listener, clickable);
                view = new VideoOverlayView(context, element, pipContainer, step, null, listener);
                break;
            }
            case "IMAGE": {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ViewUtils.loadImage(element.content.url, context, imageView);
                view = imageView;
                break;
            }
            case "LOTTIE": {
                LottieAnimationView lottieView = new LottieAnimationView(context);
                lottieView.setRepeatCount(LottieDrawable.INFINITE);
                lottieView.setFailureListener(error -> lottieView.setVisibility(View.GONE));
                AnimationLoader.load(context, lottieView, element.content.url);
                lottieView.playAnimation();
                view = lottieView;
                break;
            }
            case "DUALMEDIA":
                view = DualMediaView.create(context, element, step, listener);
                if (view == null) return null;
                break;
            default:
                view = createContainer(context, element, step, listener, clickable);
                break;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(toSize(fill ? -1 : element.width), toSize(fill ? -1 : element.height));
        params.setMargins((int) ViewUtils.dpToPx(element.margins[3]), (int) ViewUtils.dpToPx(element.margins[0]),
                (int) ViewUtils.dpToPx(element.margins[1]), (int) ViewUtils.dpToPx(element.margins[2]));
        view.setLayoutParams(params);
        if (ColorUtils.isValidColor(element.style.backgroundColor)) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor(element.style.backgroundColor));
            background.setCornerRadius(ViewUtils.dpToPx(element.style.cornerRadius));
            view.setBackground(background);
        }
        FlowAction action = element.action;
        if (clickable && action != null && action.type != null && !action.type.isEmpty() && !(view instanceof VideoOverlayView)) {
            view.setOnClickListener(v -> {
                if ("TOGGLE".equals(action.value)) {
                    ToggleRegistry.getInstance().setActive(action.target, true);
                } else if (listener != null) {
                    listener.onAction(step.id, action.type, action.value, action.target, action.platform, false, action.value != null && action.value.endsWith("END"));
                }
            });
        }
        return view;
    }

    /** The first video overlay in the view's tree, depth first; null when there is none. */
    public static VideoOverlayView findVideoOverlay(View view) {
        if (view instanceof VideoOverlayView) return (VideoOverlayView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                VideoOverlayView found = findVideoOverlay(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static FrameLayout createContainer(Context context, FlowElement element, FlowStep step, CampaignPresenter.ActionListener listener, boolean clickable) {
        FrameLayout container = new FrameLayout(context);
        for (FlowElement child : element.children) {
            View childView = createView(context, child, step, listener, clickable, false);
            if (childView != null) container.addView(childView);
        }
        return container;
    }

    private static int toSize(double dp) {
        if (dp < 0) return ViewGroup.LayoutParams.MATCH_PARENT;
        if (dp == 0) return ViewGroup.LayoutParams.WRAP_CONTENT;
        return (int) ViewUtils.dpToPx((float) dp);
    }
}
