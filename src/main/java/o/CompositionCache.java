package o;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Singleton LRU cache for Composition objects.
 */
public class CompositionCache {
    /**
     * Holds at most 20 compositions, each entry counting as size 1. The least recently used entry
     * is evicted first.
     */
    public android.util.LruCache<String, Composition> cache = new android.util.LruCache<>(20);

    public static class Holder {
        /**
         * Created when Holder is first initialised, which the JVM does once and thread-safely on
         * the first getInstance call.
         */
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
    public void put(String link, Composition composition) {
        cache.put(link, composition);
    }

    /**
     * Retrieves a composition from the cache.
     */
    public Composition get(String link) {
        return cache.get(link);
    }

    /**
     * Loads a composition for the given link and caches it.
     */
    public void loadComposition(final Context context, final String link, final OnLoadedListener listener) {
        try {
            // For a null or empty link nothing is loaded and the listener is never called.
            if (link != null && !link.isEmpty()) {
                CompositionFactory.fromUrl(context, link).addListener(new Consumer<Composition>() {
                    @Override
                    public void accept(Composition composition) {
                        onComposition(composition);
                    }

                    public void onComposition(Composition composition) {
                        // The composition is stored before the listener runs, so the listener can
                        // already read it with get(link).
                        CompositionCache.this.put(link, composition);
                        listener.onLoaded();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a composition for the given link into a LottieAnimationView.
     */
    public static void loadInto(Context context, final LottieAnimationView view, final String link) {
        try {
            // The result is not put into the cache, so every call goes through the factory.
            CompositionFactory.fromUrl(context, link).addListener(composition -> {
                view.setComposition(composition);
                view.ag$a();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
