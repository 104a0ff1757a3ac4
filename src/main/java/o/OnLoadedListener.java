package o;

/**
 * Told by CompositionCache once a composition has been loaded and cached.
 */
public interface OnLoadedListener {
    void onLoaded();
}
