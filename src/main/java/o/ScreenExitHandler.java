package o;

/** Runs the exit of a screen. */
public interface ScreenExitHandler {
    void exit(performStop.BuildConfig buildConfig);
}
