package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface DrawableLoader {
    /**
     * Single-method loader that pairs a LottieDrawable with a Composition and reports through
     * progressCallback.
     */
    Content start(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer progressCallback);
}
