package sdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import common.UiUtils;

/**
 * Builds the view of a flow widget's element: an image or a looping Lottie animation loaded from
 * the element's source, at the element's size. Any other type has no view.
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
}
