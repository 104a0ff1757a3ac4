package o;

/** Hears the layout of a located target, or null when the target was not found. */
public interface LayoutCallback {
    void onLayout(ScreenLayout layout);
}
