package o;

/** Runs the exit of a screen. */
public interface getExitTransition {
    void exit(performStop.BuildConfig buildConfig);
}
