/*
 * A Lottie animation view that can take its size from another view, held through a weak reference
 * so it does not keep that view alive, and that measures normally when there is no such view.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public class ReferenceLottieView extends LottieAnimationView {
    public WeakReference<View> referenceView;

    public ReferenceLottieView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // If the referenced view has been collected, the default measurement is used during this
            // measure pass.
            if (referenceView != null) {
                View view = referenceView.get();
                if (view != null) {
                    int width = view.getMeasuredWidth();
                    int height = view.getMeasuredHeight();
                    // Copies the other view's last measured size and ignores the specs passed in;
                    // if that view has not been measured yet, both values are 0.
                    setMeasuredDimension(width, height);
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Exception e) {
            // Any exception falls back to normal measuring, so this pass still sets a size.
            e.printStackTrace();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Replaces any earlier reference; a null view leads to normal measuring.
     */
    public void setReferenceView(View view) {
        referenceView = new WeakReference<>(view);
    }
}
