package o;

/** Opens a screen. */
public interface ScreenTransition {
    void open(ScreenController.BuildConfig buildConfig);
}
