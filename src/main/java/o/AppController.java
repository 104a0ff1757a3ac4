package o;

/** Keeps the app's trackers told which screen is in front. */
public class AppController {

    public void setCurrentScreen(String screenName) {
        FeatureRegistry.getInstance().getTracker().trackScreen(screenName);
    }
}
