package o;

/** The screen whose exit the close click runs (see ExitClickListener). */
public final class performStop {
    private performStop() {
    }

    /** The settings of the screen that is left: its name. */
    public static final class BuildConfig {
        public final String screenName;

        public BuildConfig(String screenName) {
            this.screenName = screenName;
        }
    }
}
