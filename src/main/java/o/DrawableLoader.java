package o;

import com.airbnb.lottie.LottieDrawable;

public interface DrawableLoader {
    /**
     * Single-method loader that pairs a LottieDrawable with a Composition and reports through
     * progressCallback.
     */
    AsyncResult start(LottieDrawable lottieDrawable, Composition composition, ProgressCallback progressCallback);
}
