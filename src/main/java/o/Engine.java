package o;

import android.app.Activity;

/** The presenter's screen services: what screen is shown, and where its views are. */
public class Engine {
    private static final Engine INSTANCE = new Engine();
    private final Fetcher fetcher = new Fetcher();
    private final ScreenLocator screenLocator = new ScreenLocator();

    public static Engine getInstance() {
        return INSTANCE;
    }

    public Fetcher getFetcher() {
        return fetcher;
    }

    public ScreenLocator getScreenLocator() {
        return screenLocator;
    }

    public interface ScreenCallback {
        void onScreen(String screenName);
    }

    /** Reads the screen shown on the activity once its views are laid out. */
    public static class Fetcher {
        public void fetch(Activity activity, ScreenCallback callback) {
            activity.getWindow().getDecorView().post(() -> {
                ScreenTracker.getInstance().refresh();
                String screen = SdkState.getInstance().getCurrentScreen();
                callback.onScreen(screen == null || screen.isEmpty() ? activity.getClass().getSimpleName() : screen);
            });
        }
    }
}
