/*
 * Keeps up to 20 LottieComposition objects keyed by their URL string in an android LruCache,
 * shared through one process-wide instance. loadComposition starts an asynchronous fetch with
 * LottieCompositionFactory.fromUrl, stores the result under the same link and then calls the
 * listener, so a caller reads the composition with get(link) from inside onLoaded. loadInto is
 * separate: it fetches and plays straight into a view without touching this cache.
 */
package o;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

/**
 * Singleton LRU cache for LottieComposition objects.
 */
public class CompositionCache {
    /**
     * LruCache counts entries here, since the default sizeOf is 1, so adding a 21st distinct link
     * evicts the least recently used one.
     */
    public android.util.LruCache<String, LottieComposition> cache = new android.util.LruCache<>(20);

    /**
     * The holder class is initialised only on first access, and JVM class initialisation makes
     * INSTANCE a single shared object without locking.
     */
    public static class Holder {
        public static final CompositionCache INSTANCE = new CompositionCache((byte) 0);

        public static CompositionCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the singleton instance of CompositionCache.
     */
    public static CompositionCache getInstance() {
        return Holder.getInstance();
    }

    public CompositionCache(byte b) {
        this();
    }

    public CompositionCache() {
    }

    /**
     * Puts a composition into the cache.
     */
    public void put(String link, LottieComposition composition) {
        cache.put(link, composition);
    }

    /**
     * Retrieves a composition from the cache.
     */
    public LottieComposition get(String link) {
        return cache.get(link);
    }

    /**
     * Loads a composition for the given link and caches it.
     */
    public void loadComposition(final Context context, final String link, final OnLoadedListener listener) {
        try {
            // A null or empty link starts nothing, and the listener is never called.
            if (link != null && !link.isEmpty()) {
                LottieCompositionFactory.fromUrl(context, link).addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        onComposition(composition);
                    }

                    public void onComposition(LottieComposition composition) {
                        // Storing before notifying means a listener that calls get(link) finds the
                        // entry.
                        CompositionCache.this.put(link, composition);
                        listener.onLoaded();
                    }
                });
            }
        } catch (Exception e) {
            // Only synchronous failures while starting the load land here; addListener registers a
            // success callback only, so a failed fetch calls neither put nor the listener.
            e.printStackTrace();
        }
    }

    /**
     * Loads a composition for the given link into a LottieAnimationView.
     */
    public static void loadInto(Context context, final LottieAnimationView view, final String link) {
        try {
            // Each call fetches again, because this path neither reads nor fills the LRU cache.
            LottieCompositionFactory.fromUrl(context, link).addListener(composition -> {
                view.setComposition(composition);
                view.playAnimation();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
