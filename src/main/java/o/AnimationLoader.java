package o;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/** Loads a Lottie animation given as a web address, as JSON or as an asset name. */
public class AnimationLoader {
    public static void load(Context context, LottieAnimationView view, String animation) {
        if (animation.startsWith("http://") || animation.startsWith("https://")) {
            view.setAnimationFromUrl(animation);
        } else if (animation.trim().startsWith("{")) {
            view.setAnimationFromJson(animation, String.valueOf(animation.hashCode()));
        } else {
            view.setAnimation(animation);
        }
    }
}
