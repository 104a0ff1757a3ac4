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

    /**
     * Where a step's sound or media is read from: a web address or an absolute path as it is, any
     * other name as the file of that name in the app's cache folder.
     */
    static String resolvePath(android.content.Context context, String source) {
        if (source.startsWith("http://") || source.startsWith("https://") || source.startsWith("/")) {
            return source;
        }
        return new java.io.File(context.getCacheDir(), source).getPath();
    }
}
