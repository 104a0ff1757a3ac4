package o;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Makes a flow's transition animation ready: its Lottie animation is loaded from its address into
 * Lottie's cache; the callback runs once it has loaded or failed (on the main thread).
 */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    public static void prepare(Context context, TransitionItem transition, MediaDownloadHelper.Callback2 callback) {
        AtomicBoolean done = new AtomicBoolean(false);
        LottieTask<?> task = LottieCompositionFactory.fromUrl(context.getApplicationContext(), transition.url);
        task.addListener(composition -> {
            if (done.compareAndSet(false, true)) {
                callback.run();
            }
        });
        task.addFailureListener(error -> {
            if (done.compareAndSet(false, true)) {
                callback.run();
            }
        });
    }
}
