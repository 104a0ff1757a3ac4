package o;

/** Moves between screens (see TransitionClickListener). */
public final class ScreenController {
    private ScreenController() {
    }

    /** The settings of the screen to open: its name. */
    public static final class BuildConfig {
        public final String screenName;

        public BuildConfig(String screenName) {
            this.screenName = screenName;
        }
    }
}
