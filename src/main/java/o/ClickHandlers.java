package o;

public final class ClickHandlers {
    private ClickHandlers() {
    }

    /** A click runs the exit transition for the captured config. */
    public static void handleClick(performStop.BuildConfig buildConfig, ScreenExitHandler exitTransition) {
        exitTransition.exit(buildConfig);
    }
}
