package o;

public final class ClickActions {
    private ClickActions() {
    }

    /** A click opens the captured config's screen through the transition. */
    public static void handleClick(ScreenController.BuildConfig buildConfig, ScreenTransition transition) {
        transition.open(buildConfig);
    }
}
