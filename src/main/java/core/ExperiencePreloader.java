package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import o.ElementSpec;

/**
 * Starts loading an experience's images into the image cache, so they are at hand when it is drawn,
 * then lets it show (on the main thread).
 */
public final class ExperiencePreloader {
    private ExperiencePreloader() {
    }

    public static void preload(Context context, Experience experience, Runnable onReady) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (experience != null) {
                for (ElementSpec element : experience.page.config.elements) {
                    if ("IMAGE".equals(element.type) && element.source != null && !element.source.isEmpty()) {
                        try {
                            Glide.with(context.getApplicationContext()).load(element.source).preload();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            onReady.run();
        });
    }
}
